/*
 * Base screen for the app's activities: onCreate applies the saved language, colours the action
 * bar, starts the ads runtime and requests an interstitial ad, while the static interstitialAd
 * field is shared by all screens. Subclasses set their layout after super.onCreate and then call
 * setActionBarTitle or initScreen, and the latter also fits a banner into R.id.fl_adplaceholder,
 * so that view must be in the layout first. The options menu and the back key are handled here for
 * every subclass, with a map screen asking for a second back press before it finishes.
 * completeSetup counts a launch and may show the rating prompt.
 */
package de.elraLix.LibraryAllgemein;

import actionbar.CompatActivity;
import actionbar.ContextReadyListener;
import actionbar.WindowActionBar;

import ads.AdsRuntime;

import adview.BannerSize;
import adview.BannerView;
import adview.LoadRequest;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import interstitial.Interstitial;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Locale;

import rating.RateButtonListener;
import rating.RateManager;

import support.DeferredTask;
import support.DialogClickListener;

import utils.AppUtils;

import widget.ToolbarDecor;

public class BaseActivity extends CompatActivity {

    /**
     * Static, so one ad object is shared by every screen of this class; credits shows it only when
     * it is non-null.
     */
    public static Interstitial interstitialAd;
    /**
     * When true, the back key needs two presses to finish; otherwise it goes straight to
     * onBackPressed.
     */
    public boolean mapScreen;
    /**
     * Set by the first back press on a map screen; a later press while it is still true finishes
     * the activity.
     */
    public boolean backPressPending;
    public int checkedLanguageId;
    /**
     * Language code in use: loadLanguage fills it from the LANG preference or the current locale,
     * and applyLanguage compares against it to decide whether to restart.
     */
    public String language;

    public BaseActivity() {
        // Registers a saved-state provider under the "androidx:appcompat" key and adds a
        // ContextReadyListener bound to this activity, both in the constructor so they exist
        // before any lifecycle call.
        this.stateController.registry.registerProvider("androidx:appcompat", new savedstate.AppCompatStateProvider(this));
        addContextListener(new ContextReadyListener(this));
    }

    /**
     * Switches the default locale and this activity's resources to the given code at once, then
     * restarts only if the code differs from the stored field, so a second call with the same code
     * does not restart again.
     */
    public static void applyLanguage(BaseActivity baseActivity, String language) {

        Configuration config = baseActivity.getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        config.locale = locale;
        baseActivity.getBaseContext().getResources().updateConfiguration(config, baseActivity.getBaseContext().getResources().getDisplayMetrics());

        if (!baseActivity.language.equals(language)) {
            baseActivity.language = language;
            // The restart builds the screen again so its views are inflated from resources in the
            // new language, and finish() removes the old instance.
            Intent intent = new Intent(baseActivity, baseActivity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            baseActivity.startActivity(intent);
            baseActivity.finish();
        }
    }

    /**
     * Shows the up button, puts the given string resource in the toolbar's subtitle rather than
     * its title, then paints the bar with R.color.btn_pressed; onStart() is called directly before
     * the bar is read.
     */
    public final void setActionBarTitle(int title) {
        onStart();
        WindowActionBar action = getCompatActionBar();
        ToolbarDecor decor = action.decorToolbar;
        int options = decor.displayOptions;
        action.homeAsUpSet = true;
        // show the home/up button
        decor.setDisplayOptions(options & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);
        String subtitle = action.themedContext.getString(title);
        decor.subtitle = subtitle;
        // The string is always stored in the decor, but the visible toolbar subtitle changes only
        // while DISPLAY_SHOW_TITLE is set in the display options.
        if ((decor.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            decor.toolbar.setSubtitle(subtitle);
        }
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.btn_pressed));
        action.container.setPrimaryBackground(colorDrawable);

    }

    /**
     * For screens with a banner; the layout holding R.id.fl_adplaceholder must already be set.
     */
    public final void initScreen(int title) {
        setActionBarTitle(title);
        loadBannerAd();
    }

    public final void prepareScreen() {
        loadBannerAd();
    }

    /**
     * Runs the launch-counting rating check, and each call counts as one launch.
     */
    public final void completeSetup() {
        showRateDialog();
    }

    // A map shown in the tabbed screen hides its own bar, so that the tabs' bar is the one in view.
    public final void prepareMapScreen() {
        if (getParent() != null) {
            getCompatActionBar().hide();
        }
    }

    /**
     * Reads the LANG preference, empty when never chosen. A saved code that differs from the
     * current locale is applied to the resources without a restart; with no saved code the field
     * takes the current locale's language, e.g. "de" on a German device, so it is not left empty
     * for later comparisons.
     */
    public final void loadLanguage() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        language = sp.getString("LANG", "");
        Configuration config = getBaseContext().getResources().getConfiguration();
        if (!"".equals(language) && !config.locale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (language.equals("")) {
            language = config.locale.getLanguage();
        }
    }

    /**
     * Replaces whatever is in the placeholder with a new banner sized from the available width in
     * dp and the screen height.
     */
    public final void loadBannerAd() {
        AdsRuntime.getInstance().initialize(this, null);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        frameLayout.removeAllViews();
        adview.BaseBannerView adView = new BannerView(this);
        adView.setAdUnitId(getString(R.string.adView));
        frameLayout.addView(adView);
        requests.RequestBuilder builder = new requests.RequestBuilder();
        LoadRequest adRequest = new LoadRequest(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Before layout the placeholder may still measure 0 px, so the full screen width is used
        // instead.
        float widthPx = frameLayout.getWidth();
        if (widthPx == 0) {
            widthPx = outMetrics.widthPixels;
        }

        float density = outMetrics.density;

        // Pixels to dp, truncated: e.g. 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPx / density);

        BannerSize adSize;
        Context context = getApplicationContext() != null ? getApplicationContext() : this;
        Resources r = context.getResources();
        int deviceHeight = -1;
        if (r != null) {
            DisplayMetrics displayMetrics2 = r.getDisplayMetrics();

            if (displayMetrics2 != null && r.getConfiguration() != null) {
                // Screen height in dp, rounded: e.g. 2160 px / 2.625 = 822.86, giving 823; it
                // stays -1 when resources or metrics are missing, which yields BannerSize.INVALID.
                deviceHeight = Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
            }
        }
        if (deviceHeight == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // Height cap is 15% of the screen height but at most 90 dp; for 823 dp, round(123.45)
            // = 123, so the cap is 90.
            int maxHeight = Math.min(90, Math.round(0.15f * deviceHeight));
            int adHeight;
            // Width bands: above 655 dp scale the 728x90 ratio, 633 to 655 a fixed 81, 527 to 632
            // scale 468x60, 433 to 526 a fixed 68, else scale 320x50; e.g. 411 dp gives
            // round(64.22) = 64.
            if (adWidth > 655) {
                adHeight = Math.round((adWidth / 728.0f) * 90.0f);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round((adWidth / 468.0f) * 60.0f);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round((adWidth / 320.0f) * 50.0f);
            }
            // The height is clamped to the cap and then raised to at least 50, so 50 wins when the
            // cap is lower (screens under 330 dp tall); the 411 dp example ends as 411x64.
            adSize = new BannerSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        adSize.adaptive = true;

        adView.setAdSize(adSize);
        adView.load(adRequest);
    }

    /**
     * Lazily creates the shared RateManager, fixes its thresholds (4 days since install, 15
     * launches, 4 days since the remind date) and shows the dialog only when all pass and the
     * agree flag is still true.
     */
    public final void showRateDialog() {
        if (RateManager.instance == null) {
            synchronized (RateManager.class) {
                if (RateManager.instance == null) {
                    RateManager.instance = new RateManager(this);
                }
            }
        }
        RateManager rateManager = RateManager.instance;
        rateManager.installDays = 4;
        rateManager.launchTimes = 15;
        rateManager.remindInterval = 4;
        Context rateContext = rateManager.context;
        // A stored install date of 0 means none yet, so the first call records the current time.
        if (AppUtils.getRatePreferences(rateContext).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = AppUtils.getRatePreferences(rateContext).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        // Each call adds one launch before the checks; e.g. on the 15th call with the install date
        // 5 days back and no remind date saved (0 counts as long past), every check passes and the
        // dialog opens.
        int launchTimes = AppUtils.getRatePreferences(rateContext).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor editor = AppUtils.getRatePreferences(rateContext).edit();
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();
        if (AppUtils.getRatePreferences(rateContext).getBoolean("android_rate_is_agree_show_dialog", true)
                && AppUtils.getRatePreferences(rateContext).getInt("android_rate_launch_times", 0) >= rateManager.launchTimes) {
            long installDate = AppUtils.getRatePreferences(rateContext).getLong("android_rate_install_date", 0L);
            if (new Date().getTime() - installDate >= rateManager.installDays * DateUtils.DAY_IN_MILLIS) {
                long remindDate = AppUtils.getRatePreferences(rateContext)
                        .getLong("android_rate_remind_interval", 0L);
                if (new Date().getTime() - remindDate >= rateManager.remindInterval * DateUtils.DAY_IN_MILLIS) {
                    // Skipped while finishing, yet the counters above were already updated, so the
                    // next call checks again with one more launch.
                    if (!isFinishing()) {
                        // API 21 and 22 get an explicit dialog theme
                        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                                Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP
                                        && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1 ? 0 : R.style.RateDialog);
                        builder.setMessage(getString(R.string.rate_dialog_message));
                        builder.setTitle(getString(R.string.rate_dialog_title));
                        // Not cancelable, so the prompt closes only through one of its three
                        // buttons.
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.rate_dialog_ok), new DialogClickListener(rateManager.options, 2, this));
                        builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new RateButtonListener(this, 0));
                        builder.setNegativeButton(getString(R.string.rate_dialog_no), new RateButtonListener(this, 1));
                        builder.create().show();
                    }
                }
            }
        }
    }

    /**
     * The subclasses shown call this before setContentView, so the saved language is applied
     * before their layout is inflated.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
        try {
            // clear the permanent menu key flag so the overflow menu is shown
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            // getDeclaredField throws rather than returning null when the field is absent, and the
            // catch below logs it so onCreate carries on.
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadLanguage();


        WindowActionBar action = getCompatActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.btn_pressed));
        action.container.setPrimaryBackground(colorDrawable);

        // Initialize the ads runtime.
        adcallbacks.InitListener initListener = new adcallbacks.InitListener();
        // Unlike loadBannerAd, this initialization passes a listener.
        AdsRuntime.getInstance().initialize(this, initListener);

        requests.RequestBuilder builder = new requests.RequestBuilder();
        LoadRequest adRequest = new LoadRequest(builder);
        // Runs on every onCreate of every subclass; the loaded ad goes to the callback, not to
        // this method.
        Interstitial.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new adcallbacks.InterstitialLoadCallback());

    }


    /**
     * Handles each menu action, then always returns super's result, even for items handled here.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = null;
        Intent sendIntent = null;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;


            case R.id.action_info:
                intent = new Intent(this, info.class);
                // CLEAR_TOP brings an instance already in the task to the front by closing the
                // activities above it, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.action_contact:
                intent = new Intent(this, kontakt.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.action_language:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View langView = this.getLayoutInflater().inflate(R.layout.dialog_language, null);
                builder.setView(langView);
                builder.setTitle(getResources().getString(R.string.menu_language));
                builder.setMessage(getResources().getString(R.string.language_prompt));
                builder.setIcon(R.drawable.ic_action_globe);

                if (language.equals("")) {
                    checkedLanguageId = R.id.lang_automatic;
                } else if (language.equals("")) {
                    checkedLanguageId = R.id.lang_bosnian;
                } else if (language.equals("")) {
                    checkedLanguageId = R.id.lang_french;
                } else if (language.equals("")) {
                    checkedLanguageId = R.id.lang_spanish;
                } else if (language.equals("")) {
                    checkedLanguageId = R.id.lang_german;
                } else if (language.equals("")) {
                    checkedLanguageId = R.id.lang_russian;
                } else if (language.equals("")) {
                    checkedLanguageId = R.id.lang_english;
                }

                RadioGroup langGroup = langView.findViewById(R.id.lang_group);
                langGroup.check(checkedLanguageId);

                // The OK listener is given the radio group so it can read the choice when pressed;
                // cancel uses a separate listener.
                builder.setPositiveButton(R.string.dialog_ok, new DialogClickListener(this, langGroup));

                builder.setNegativeButton(R.string.dialog_cancel, new support.SimpleClickListener());
                builder.create().show();
                break;

            case R.id.action_share: {
                String appName = this.getString(R.string.app_name);
                sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " App");
                sendIntent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_app));
                // The chooser title joins app_name and share_app_with with no separator between
                // them.
                intent = Intent.createChooser(sendIntent, this.getString(R.string.app_name) + this.getString(R.string.share_app_with));
                startActivity(intent);
                break;
            }

            case R.id.action_rate_2:
                try{
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.starting_from_market)));
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e){
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_app)));
                    startActivity(intent);
                }
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        //Hierdurch wird die Menüstruktur erstellt
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.menu_design, menu);

        // The rate and ad-removal items from the menu resource stay hidden; rating goes through
        // action_rate_2 instead.
        MenuItem mRate = menu.findItem(R.id.action_rate);
        mRate.setVisible(false);

        MenuItem mAd1 = menu.findItem(R.id.action_disable_ad);
        mAd1.setVisible(false);

        // Returning true lets the menu be displayed.
        return true;
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Non-map screens pass the key to onBackPressed and then super; map screens consume it:
        // the first press shows a toast and posts a DeferredTask after 3000 ms, and a press while
        // backPressPending is still true finishes, e.g. presses at 0 s and 1 s close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mapScreen) {
                onBackPressed();
                return super.onKeyDown(keyCode, event);
            } else if (!backPressPending) {
                backPressPending = true;
                Toast.makeText(getApplicationContext(), R.string.alert_backExit, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new DeferredTask(this), 3000);
            } else if (backPressPending) {
                backPressPending = false;
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
