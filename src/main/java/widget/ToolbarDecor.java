/*
 * setDisplayOptions reapplies both settings from scratch on every call; changing subtitle alone
 * shows nothing until setDisplayOptions runs again.
 */
package widget;

import android.app.ActionBar;
import android.content.res.TypedArray;
import android.widget.Toolbar;

/**
 * The bar's display options on its toolbar: HOME_AS_UP shows the up button, SHOW_TITLE the
 * subtitle beside the title that the window sets.
 */
public final class ToolbarDecor {

    public final Toolbar toolbar;
    public int displayOptions = ActionBar.DISPLAY_SHOW_TITLE;
    public CharSequence subtitle;

    public ToolbarDecor(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final void setDisplayOptions(int options) {
        displayOptions = options;
        // The up indicator is read from the toolbar's own themed context.
        TypedArray upIndicator = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon((options & ActionBar.DISPLAY_HOME_AS_UP) != 0 ? upIndicator.getDrawable(0) : null);
        // The TypedArray is recycled after its one read, as the framework requires.
        upIndicator.recycle();
        // With HOME_AS_UP and SHOW_TITLE both set, the icon and subtitle show; with options 0,
        // both are cleared.
        toolbar.setSubtitle((options & ActionBar.DISPLAY_SHOW_TITLE) != 0 ? subtitle : null);
    }
}
