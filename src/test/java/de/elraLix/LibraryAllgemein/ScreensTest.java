/*
 * Robolectric tests that start the app's screens and check what each one shows and what its taps
 * start. Each test starts a screen through start(), which sets up the activity and then runs the
 * main looper until idle. It then reads the toolbar from the compat action bar, the next intent
 * the screen started, and the latest alert dialog or toast that Robolectric recorded. Most checks
 * look at whatever was shown or started last, so the order of actions inside a test matters. Map
 * screens decode their images off the main thread, so size checks first wait in awaitMap.
 */
package de.elraLix.LibraryAllgemein;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toolbar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adview.BannerView;
import rating.RateManager;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Title expected on the change-log dialog when no entry has been seen before; tests compare
     * the shown dialog's title with it.
     */
    private static final String FULL_LOG = "Change Log";
    /**
     * The test application's context, used for resource strings, preferences and the package
     * manager that the shadows change.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetRateManager() {
        // RateManager.instance is static and would otherwise carry a value from one test into the
        // next, so each test begins with it null.
        RateManager.instance = null;
    }

    static void idle() {
        // Runs every task queued on the main looper right away. In Robolectric's paused looper
        // mode, posted work such as dialogs, layout and animation frames waits until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() drives the activity through create, start, resume and visible. The idle afterwards
     * lets anything posted during startup run before the test looks at the screen.
     */
    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static Toolbar bar(BaseActivity screen) {
        // The toolbar sits inside the compat action bar's decor toolbar; title, subtitle and menu
        // are all read from it.
        return screen.getCompatActionBar().decorToolbar.toolbar;
    }

    static void up(BaseActivity screen) {
        // Clicks every ImageButton child of the toolbar. A Toolbar's navigation button is an
        // ImageButton, so this amounts to pressing up.
        for (int i = 0; i < bar(screen).getChildCount(); i++) {
            if (bar(screen).getChildAt(i) instanceof ImageButton) {
                bar(screen).getChildAt(i).performClick();
            }
        }
    }

    static Intent next(Activity screen) {
        // Removes and returns the next intent recorded by startActivity, or null when none is
        // left. Successive calls therefore read intents in the order they were started.
        return shadowOf(screen).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        // Returns the most recently shown AlertDialog even after it has been dismissed, so a check
        // right after a click still sees the same dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) {
        // Idling after the click lets the button's handler, and any dismissal or restart it posts,
        // run before the next assertion.
        dialog.getButton(button).performClick();
        idle();
    }

    // No store app on the device: only the web address resolves.
    void withoutStoreApp(String webAddress) {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The screen's store intent therefore fails, and only an intent
        // equal to the one registered below goes through.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Registers a resolver entry for ACTION_VIEW on exactly webAddress, so opening that
        // address succeeds while the store scheme does not.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress)), browser);
    }

    static void awaitMap(SubsamplingScaleImageView map) throws InterruptedException {
        // Polls at most 50 times, 50 ms apart (about 2.5 s), until the source width is known.
        // Sleeping gives the background decoder time, and idling delivers its result posted to the
        // main thread. On timeout the method returns quietly, so the following size assertion is
        // what fails.
        for (int i = 0; i < 50 && map.getSWidth() <= 0; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void mainScreenShowsMapBannerAndWhatsNewOnce() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Two classes are named karten. The launcher must be the one in
        // de.elraLix.LiniennetzeUSCHI, not the tab screen in this package.
        assertEquals(de.elraLix.LiniennetzeUSCHI.karten.class.getName(), launch.getComponent().getClassName());
        BaseActivity main = start(de.elraLix.LiniennetzeUSCHI.karten.class);
        assertEquals(app.getString(R.string.liniennetze), bar(main).getTitle());
        SubsamplingScaleImageView map = main.findViewById(R.id.imageView);
        awaitMap(map);
        // 640 is the decoded source width, in pixels, of the launcher screen's map image.
        assertEquals(640, map.getSWidth());
        // The ad banner must be the first child placed into fl_adplaceholder.
        assertTrue(((ViewGroup) main.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof BannerView);
        // nothing seen before: the full log
        assertEquals(FULL_LOG, shadowOf(dialog()).getTitle());
        // getShownDialogs keeps every dialog shown during this test. After the log is confirmed,
        // the second launch must add none, leaving the count at 1.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        start(de.elraLix.LiniennetzeUSCHI.karten.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tabbedMapsOpenOnTheFirstOfFourTabs() {
        // This karten is the tab screen in this package, not the launcher class of the same name.
        karten tabs = start(karten.class);
        TabHost host = tabs.findViewById(android.R.id.tabhost);
        Class<?>[] maps = {karte_1.class, karte_2.class, karte_3.class, karte_4.class};
        for (int i = 0; i < maps.length; i++) {
            // Tabs are tagged Tab1 to Tab4. Each must launch the karte_ class at the same index as
            // its content intent and carry an icon.
            TabHost.TabSpec spec = shadowOf(host).getSpecByTag("Tab" + (i + 1));
            assertEquals(maps[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
            assertNotNull(shadowOf(spec).getIndicatorIcon());
        }
        assertEquals("Tab1", shadowOf(host).getCurrentTabSpec().getTag());
        // a map inside the tabs hides its own bar
        ActivityController<karte_1> inTab = Robolectric.buildActivity(karte_1.class);
        // Setting the parent before setup makes getParent() return the tab screen, as it does for
        // an activity embedded in a TabHost. That parent is what makes the map hide its bar
        // container.
        shadowOf(inTab.get()).setParent(tabs);
        inTab.setup();
        idle();
        assertEquals(View.GONE, inTab.get().getCompatActionBar().container.getVisibility());
        assertEquals(FULL_LOG, shadowOf(dialog()).getTitle());
    }

    @Test
    public void eachMapScreenShowsItsOwnZoomableMap() throws Exception {
        Class<?>[] screens = {karte_1.class, karte_2.class, karte_3.class, karte_4.class};
        int[] views = {R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4};
        // Expected source width and height in pixels for each map, paired by index with screens
        // and views.
        int[][] sizes = {{600, 400}, {500, 400}, {400, 500}, {400, 600}};
        for (int i = 0; i < screens.length; i++) {
            SubsamplingScaleImageView map = start(screens[i].asSubclass(Activity.class)).findViewById(views[i]);
            awaitMap(map);
            assertEquals(sizes[i][0], map.getSWidth());
            assertEquals(sizes[i][1], map.getSHeight());
            // All four maps must allow zooming to 1.6 times, within 0.01.
            assertEquals(1.6F, map.getMaxScale(), 0.01F);
        }
    }

    @Test
    public void optionsMenuStartsScreensAndLinks() {
        BaseActivity main = start(de.elraLix.LiniennetzeUSCHI.karten.class);
        Menu menu = bar(main).getMenu();
        // The rate and disable-ad items are in the menu but start hidden.
        assertFalse(menu.findItem(R.id.action_rate).isVisible());
        assertFalse(menu.findItem(R.id.action_disable_ad).isVisible());
        // performIdentifierAction runs the item's handler as if the user chose it; next() then
        // returns the intent that handler started.
        menu.performIdentifierAction(R.id.action_info, 0);
        assertEquals(info.class.getName(), next(main).getComponent().getClassName());
        menu.performIdentifierAction(R.id.action_contact, 0);
        assertEquals(kontakt.class.getName(), next(main).getComponent().getClassName());
        menu.performIdentifierAction(R.id.action_share, 0);
        // Sharing goes through a chooser, so the actual send intent is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_app), share.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.action_rate_2, 0);
        // With the default resolver, the store address from starting_from_market is started. After
        // withoutStoreApp, starting it throws, and the same item falls back to the share_app web
        // address.
        assertEquals(app.getString(R.string.starting_from_market), next(main).getDataString());
        withoutStoreApp(app.getString(R.string.share_app));
        menu.performIdentifierAction(R.id.action_rate_2, 0);
        assertEquals(app.getString(R.string.share_app), next(main).getDataString());
        // Each screen drops its own entry from the menu: info has no info item, and kontakt has no
        // rate item.
        assertNull(bar(start(info.class)).getMenu().findItem(R.id.action_info));
        assertNull(bar(start(kontakt.class)).getMenu().findItem(R.id.action_rate_2));
    }

    @Test
    public void languageDialogStoresAndAppliesTheChoice() {
        BaseActivity screen = start(cookie.class);
        bar(screen).getMenu().performIdentifierAction(R.id.action_language, 0);
        // OK with nothing checked changes nothing
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertFalse(preferences.contains("LANG"));
        assertFalse(screen.isFinishing());
        bar(screen).getMenu().performIdentifierAction(R.id.action_language, 0);
        // The negative button only dismisses the dialog.
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        bar(screen).getMenu().performIdentifierAction(R.id.action_language, 0);
        ((RadioGroup) dialog().findViewById(R.id.lang_group)).check(R.id.lang_german);
        // After lang_german is checked, OK stores "de" under LANG, starts cookie again and
        // finishes the current instance.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("de", preferences.getString("LANG", null));
        assertEquals(cookie.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // A fresh start reads the stored choice: both the language field and the resource
        // configuration's locale are "de".
        BaseActivity restarted = start(cookie.class);
        assertEquals("de", restarted.language);
        assertEquals("de", restarted.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void infoScreenAnimatesAndRoutesItsButtons() {
        info screen = start(info.class);
        assertEquals(app.getString(R.string.info), bar(screen).getSubtitle());
        assertNotNull(bar(screen).getNavigationIcon());
        // Robolectric runs a looping animator through two cycles at once; it ends back at the start
        assertEquals(ValueAnimator.INFINITE, shadowOf(screen.loadingView.animator).getActualRepeatCount());
        // Setting the fraction directly drives the animator, and progress follows it: fraction 0.5
        // gives progress 0.5.
        assertEquals(0.0F, screen.loadingView.progress, 0.0F);
        screen.loadingView.animator.setCurrentFraction(0.5F);
        assertEquals(0.5F, screen.loadingView.progress, 0.01F);
        int[] buttons = {R.id.impressum, R.id.credits, R.id.kontakt, R.id.cookie};
        Class<?>[] targets = {impressum.class, credits.class, kontakt.class, cookie.class};
        // Buttons and target screens are paired by index; each click must start exactly its own
        // target.
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(targets[i].getName(), next(screen).getComponent().getClassName());
        }
        screen.findViewById(R.id.update).performClick();
        // The update button shows the full change log again, and the version button shows a toast
        // with current_version.
        assertEquals(FULL_LOG, shadowOf(dialog()).getTitle());
        screen.findViewById(R.id.version).performClick();
        assertEquals(app.getString(R.string.current_version), ShadowToast.getTextOfLatestToast());
        // Leaving the screen while its loop runs stops the loop
        ShadowChoreographer.setPaused(true);
        ActivityController<info> left = Robolectric.buildActivity(info.class).setup();
        assertTrue(left.get().loadingView.animator.isStarted());
        assertFalse(left.destroy().get().loadingView.animator.isStarted());
    }

    @Test
    public void contactButtonsStartTheirIntents() {
        kontakt screen = start(kontakt.class);
        screen.findViewById(R.id.resource).performClick();
        // The resource button opens the address stored in the resource string.
        assertEquals(app.getString(R.string.resource), next(screen).getDataString());
        screen.findViewById(R.id.facebook).performClick();
        assertEquals("https://facebook.com/FACEBOOK_PAGE_ID", next(screen).getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Once the package named here is installed, the same button must switch from the web page
        // to that app's own scheme, addressed to the same page id.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        screen.findViewById(R.id.facebook).performClick();
        assertEquals("fb://page/FACEBOOK_PAGE_ID", next(screen).getDataString());
        screen.findViewById(R.id.mail).performClick();
        Intent mail = next(screen);
        // The mail button starts SENDTO; the address is the scheme-specific part of its data, and
        // the subject is the liniennetze string.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals(app.getString(R.string.liniennetze), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        screen.findViewById(R.id.market).performClick();
        assertEquals("market://dev?id=DEVELOPER_ID", next(screen).getDataString());
        // With no store app present, the developer page must open through its web address instead
        // of the store scheme.
        withoutStoreApp("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
        screen.findViewById(R.id.market).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", next(screen).getDataString());
    }

    @Test
    public void textScreensShowTheirTextUnderTheirBar() {
        // The three text screens are paired by index with the subtitle each must show.
        Class<?>[] screens = {impressum.class, credits.class, cookie.class};
        int[] subtitles = {R.string.menu_impressum, R.string.menu_credits, R.string.menu_cookie};
        for (int i = 0; i < screens.length; i++) {
            BaseActivity screen = (BaseActivity) start(screens[i].asSubclass(Activity.class));
            assertEquals(app.getString(subtitles[i]), bar(screen).getSubtitle());
            // The first child of the compat bar's content view is taken as the screen's text view,
            // which must hold some text.
            View text = ((ViewGroup) screen.getCompatActionBar().contentView).getChildAt(0);
            assertTrue(((TextView) text).length() > 0);
            // The bar container's background must be a ColorDrawable in the btn_pressed color.
            assertEquals(app.getColor(R.color.btn_pressed), ((ColorDrawable) screen.getCompatActionBar().container.getBackground()).getColor());
            // Pressing up must finish each text screen.
            up(screen);
            assertTrue(screen.isFinishing());
        }
    }

    private AlertDialog ratePrompt() {
        AlertDialog dialog = dialog();
        // Returns the latest alert dialog only while it is showing and its title equals the string
        // at the resource id given as a number; otherwise returns null. assertNull(ratePrompt())
        // therefore means no prompt is up.
        return dialog.isShowing() && app.getString(2131755154).equals(shadowOf(dialog).getTitle()) ? dialog : null;
    }

    @Test
    public void ratePromptComesAfterLaunchesAndDays() {
        start(de.elraLix.LiniennetzeUSCHI.karten.class);
        assertNull(ratePrompt());
        SharedPreferences preferences = AppUtils.getRatePreferences(app);
        // 86,400,000 ms is one day, so this is the current time minus five days.
        long fiveDaysAgo = System.currentTimeMillis() - 5 * 86400000L;
        preferences.edit().putInt("android_rate_launch_times", 14).apply();
        // The launch count alone must not bring up the prompt.
        start(karten.class);
        assertNull(ratePrompt());
        preferences.edit().putLong("android_rate_install_date", fiveDaysAgo).apply();
        // With the install date also five days back, the prompt appears. Both the launch count and
        // the elapsed days are therefore needed.
        BaseActivity main = start(karten.class);
        // The neutral button postpones the prompt: the next start shows none until the
        // remind-interval entry is moved five days back.
        click(ratePrompt(), DialogInterface.BUTTON_NEUTRAL);
        start(karten.class);
        assertNull(ratePrompt());
        preferences.edit().putLong("android_rate_remind_interval", fiveDaysAgo).apply();
        main = start(karten.class);
        // The positive button opens the store address; after that, the prompt stays away.
        click(ratePrompt(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.starting_from_market), next(main).getDataString());
        start(karten.class);
        assertNull(ratePrompt());
        // With this flag set to true the prompt shows again; after the negative button it shows no
        // more.
        preferences.edit().putBoolean("android_rate_is_agree_show_dialog", true).apply();
        start(karten.class);
        click(ratePrompt(), DialogInterface.BUTTON_NEGATIVE);
        start(karten.class);
        assertNull(ratePrompt());
    }

    static void back(Activity screen) {
        // Only the ACTION_DOWN event is sent; no key-up follows.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnAMapScreenAsksBeforeExit() {
        karte_1 map = start(karte_1.class);
        back(map);
        assertFalse(map.isFinishing());
        // The first back press only warns with a toast and keeps the map open.
        assertEquals(app.getString(R.string.alert_backExit), ShadowToast.getTextOfLatestToast());
        // After 3 seconds have passed, the next back press warns again instead of exiting. A
        // second press within that time finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back(map);
        assertFalse(map.isFinishing());
        back(map);
        assertTrue(map.isFinishing());
        info other = start(info.class);
        // Screens other than the maps finish on the first back press.
        back(other);
        assertTrue(other.isFinishing());
    }

    private static void assertBanner(int width, int height) {
        // Starts info and takes the banner placed first in its ad placeholder; width and height
        // are in dp.
        BannerView banner = (BannerView) ((ViewGroup) start(info.class).findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertTrue(banner.adSize.adaptive);
        assertEquals(width, banner.adSize.width);
        assertEquals(height, banner.adSize.height);
        // Robolectric's default density is 1, so the placeholder's height in pixels equals the
        // banner's dp height.
        assertEquals(height, banner.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void narrowScreenGetsTheSmallestAdaptiveBanner() {
        // The default test screen is 320 dp wide, which must give a 320 by 50 banner.
        assertBanner(320, 50);
    }

    @Test
    @Config(qualifiers = "w700dp-h800dp")
    public void wideScreenGetsATallerBanner() {
        // A 700 dp wide screen must get a 700 dp wide banner, 87 dp tall.
        assertBanner(700, 87);
    }

    @Test
    public void infoAndCreditsShowTheLoadedInterstitial() {
        for (Class<? extends BaseActivity> screen : List.of(info.class, credits.class)) {
            start(screen);
            assertNotNull(BaseActivity.interstitialAd);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            // The interstitial is shown as a dialog whose content view's first child reads "Ad".
            assertEquals("Ad", ((TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
            // Clears the recorded dialogs, so the next screen's check sees only its own
            // interstitial.
            ShadowDialog.reset();
        }
    }
}
