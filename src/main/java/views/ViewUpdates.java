/*
 * requestApplyInsets only schedules a pass; the insets are dispatched later, not on return.
 */
package views;

import android.view.View;

public final class ViewUpdates {

    // Asks the view for new insets.
    public static void requestUpdate(View view) {
        view.requestApplyInsets();
    }
}
