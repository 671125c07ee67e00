// Stand-in for appcompat's ActionBarContextView (appcompat is not served): a mode's title,
// subtitle and custom view in the bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import menuviews.MenuPresenter;

public class ActionBarContextView extends LinearLayout {

    public boolean titleOptional;
    // This stand-in has no close view.
    public View closeView;
    // The mode's menu presenter while a mode is shown.
    public MenuPresenter menuPresenter;
    public TextView titleView;
    public TextView subtitleView;
    public View customView;

    public ActionBarContextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }

    public CharSequence getSubtitle() {
        return subtitleView == null ? null : subtitleView.getText();
    }

    public void setTitle(CharSequence title) {
        initTitle();
        titleView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        initTitle();
        subtitleView.setText(subtitle);
    }

    public void setTitleOptional(boolean optional) {
        titleOptional = optional;
    }

    public void setCustomView(View view) {
        if (customView != null) {
            removeView(customView);
        }
        customView = view;
        if (view != null) {
            addView(view);
        }
    }

    /**
     * Creates both text views together and leaves them visible even when empty; appcompat hides an
     * empty subtitle and an empty title block.
     */
    private void initTitle() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            subtitleView = new TextView(getContext());
            addView(titleView, 0);
            addView(subtitleView, 1);
        }
    }

    // Clears the mode's views.
    public void killMode() {
        removeAllViews();
        titleView = null;
        subtitleView = null;
        customView = null;
        menuPresenter = null;
    }
}
