// Stand-in for appcompat's ActionBarOverlayLayout (appcompat is not served): the bar's container
// above the content frame.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionBarOverlayLayout extends LinearLayout {

    public boolean hideOnContentScroll;

    public ActionBarOverlayLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Only stores the flag; when scroll hiding is turned off, appcompat also brings the bar back.
     */
    public void setHideOnContentScrollEnabled(boolean enabled) {
        hideOnContentScroll = enabled;
    }
}
