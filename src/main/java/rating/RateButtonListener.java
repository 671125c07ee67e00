/*
 * Writes the choice into the rate preferences file from AppUtils. Later stores the current time in
 * milliseconds under the remind key; any mode other than 0 turns the agree flag off. apply()
 * writes in the background, so the click returns at once.
 */
package rating;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

import utils.AppUtils;

/**
 * Later (mode 0): the prompt comes back after the remind interval. No (mode 1): never again.
 */
public final class RateButtonListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final int mode;

    public RateButtonListener(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            AppUtils.getRatePreferences(context).edit().putLong("android_rate_remind_interval", new Date().getTime()).apply();
        } else {
            AppUtils.getRatePreferences(context).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
        }
    }
}
