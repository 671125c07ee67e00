/*
 * Serves two dialogs with one click method, chosen by mode. The first constructor fixes mode 0 for
 * the language dialog; the second takes the rate options and a mode. The store branch reads its
 * address from the starting_from_market string and then reuses RateButtonListener's mode 1 path,
 * so the agree flag goes off in the same file.
 */
package support;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import de.elraLix.LibraryAllgemein.BaseActivity;
import de.elraLix.LibraryAllgemein.R;

import dialogs.RateOptions;

import rating.RateButtonListener;

/**
 * OK of the language dialog (mode 0): stores the checked language as LANG and applies it.
 * Rate of the rate prompt (mode 2): opens this app's store page and stops the prompt.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;
    public final RadioGroup langGroup;
    public final RateOptions options;
    public final int mode;

    public DialogClickListener(BaseActivity activity, RadioGroup langGroup) {
        this.activity = activity;
        this.langGroup = langGroup;
        this.options = null;
        this.mode = 0;
    }

    public DialogClickListener(RateOptions options, int mode, BaseActivity activity) {
        this.activity = activity;
        this.langGroup = null;
        this.options = options;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 2) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.starting_from_market))));
            // Runs only after startActivity has returned, so a throwing start leaves the flag
            // unchanged.
            new RateButtonListener(activity, 1).onClick(dialog, which);
            return;
        }
        // ISO 639-1 codes; the device's language is stored as the empty string
        int[] buttons = {R.id.lang_automatic, R.id.lang_bosnian, R.id.lang_french, R.id.lang_spanish,
                R.id.lang_german, R.id.lang_russian, R.id.lang_english};
        String[] languages = {"", "bs", "fr", "es", "de", "ru", "en"};
        int checked = langGroup.getCheckedRadioButtonId();
        String language = null;
        // Button and code are linked by position: a checked lang_german (index 4) gives "de"; no
        // match, for example when nothing is checked, leaves null and nothing changes.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == checked) {
                language = languages[i];
            }
        }
        if (language == null) {
            return;
        }
        // The empty string for the automatic choice is stored as it is, not resolved.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("LANG", language).apply();
        // The empty string is resolved only when applied, to the system configuration's language,
        // for example "fr" on a French device, so automatic keeps following the device.
        BaseActivity.applyLanguage(activity, language.isEmpty() ? Resources.getSystem().getConfiguration().locale.getLanguage() : language);
    }
}
