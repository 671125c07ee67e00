package widget;

import android.content.res.TypedArray;
import android.widget.Toolbar;

/**
 * The bar's display options on its toolbar: 4 (HOME_AS_UP) shows the up button, 8 (SHOW_TITLE)
 * the subtitle beside the title that the window sets.
 */
public final class ToolbarDecor {

    public final Toolbar toolbar;
    public int displayOptions = 8;
    public CharSequence subtitle;

    public ToolbarDecor(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final void setDisplayOptions(int options) {
        displayOptions = options;
        TypedArray upIndicator = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon((options & 4) != 0 ? upIndicator.getDrawable(0) : null);
        upIndicator.recycle();
        toolbar.setSubtitle((options & 8) != 0 ? subtitle : null);
    }
}
