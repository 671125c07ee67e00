/*
 * getRatePreferences opens the private preferences file that the rate listeners share;
 * isTracingEnabled is false below API 29, where Trace.isEnabled does not exist.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Trace;

public final class AppUtils {

    public static SharedPreferences getRatePreferences(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    public static boolean isTracingEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }
}
