/*
 * Keeps the application context rather than the one passed in, so a held instance does not hold an
 * activity; the three counters start at 0.
 */
package rating;

import android.content.Context;

import dialogs.RateOptions;

public final class RateManager {

    public static volatile RateManager instance;
    public final Context context;
    public final RateOptions options = new RateOptions();
    public int installDays;
    public int launchTimes;
    public int remindInterval;

    public RateManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
