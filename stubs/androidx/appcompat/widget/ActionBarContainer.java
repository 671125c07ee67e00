// Stand-in for appcompat's ActionBarContainer (appcompat is not served): holds the toolbar and the
// context view, with the bar's background.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {

    public boolean transitioning;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public void setPrimaryBackground(Drawable background) {
        setBackground(background);
    }

    // While the bar slides away, touches stay out of it.
    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return transitioning || super.onInterceptTouchEvent(event);
    }
}
