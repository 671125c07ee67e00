/*
 * Builds the window's decor on the first getActionBar call and wraps it in a WindowActionBar: an
 * overlay layout holding the bar container and, below it, a content frame. CompatActivity routes
 * setContentView and key events here, so whichever comes first builds the decor. The built bar
 * stays in actionBar, which handleKeyEvent reads to find a running mode. restoredState keeps the
 * bundle that ContextReadyListener passes to onCreate.
 */
package actionbar;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import widget.ToolbarDecor;

/**
 * Builds the window's decor once: the bar's container (toolbar and context view) above the frame
 * that holds the content. The framework runs the options menu, title and up item on the toolbar.
 */
public final class ActivityDelegate {

    public final CompatActivity activity;
    /**
     * Null until getActionBar first runs; handleKeyEvent treats null as no mode running.
     */
    public WindowActionBar actionBar;
    /**
     * The bundle saved under the delegate's key, or null on a fresh start, as the recreate test
     * checks.
     */
    public Bundle restoredState;

    public ActivityDelegate(CompatActivity activity) {
        this.activity = activity;
    }

    public final void onCreate(Bundle savedState) {
        restoredState = savedState;
    }

    // The delegate needs nothing back after a recreate.
    public final Bundle onSaveInstanceState() {
        return new Bundle();
    }

    public final WindowActionBar getActionBar() {
        // Only the first call builds views; later calls return the same bar, so the window's
        // content is replaced just once.
        if (actionBar == null) {
            ActionBarOverlayLayout overlayLayout = new ActionBarOverlayLayout(activity);
            ActionBarContainer container = new ActionBarContainer(activity);
            Toolbar toolbar = new Toolbar(activity);
            ActionBarContextView contextView = new ActionBarContextView(activity);
            // Stays hidden until a mode starts; animateModeView then swaps it with the toolbar.
            contextView.setVisibility(View.GONE);
            container.addView(toolbar);
            container.addView(contextView);
            FrameLayout contentView = new FrameLayout(activity);
            overlayLayout.addView(container);
            overlayLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
            // Replaces whatever the window showed before with the overlay.
            activity.getWindow().setContentView(overlayLayout);
            actionBar = new WindowActionBar(activity, overlayLayout, container, contextView, contentView, new ToolbarDecor(toolbar));
            activity.setActionBar(toolbar);
        }
        return actionBar;
    }

    public final void setContentView(int layoutResID) {
        ViewGroup content = (ViewGroup) getActionBar().contentView;
        // Clearing first makes a second call replace the earlier layout instead of stacking on it.
        content.removeAllViews();
        activity.getLayoutInflater().inflate(layoutResID, content);
    }

    // Back ends an active mode and the menu key changes its menu mode; other keys go on as usual.
    public final boolean handleKeyEvent(KeyEvent event) {
        ActionModeImpl mode = actionBar == null ? null : actionBar.actionMode;
        int code = event.getKeyCode();
        if (mode == null || code != KeyEvent.KEYCODE_BACK && code != KeyEvent.KEYCODE_MENU) {
            return false;
        }
        // Both the down and the up of Back or Menu are consumed, but only the up acts, so one Back
        // press runs finish once and the activity never sees half of that press.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (code == KeyEvent.KEYCODE_BACK) {
                mode.finish();
            } else {
                // In the test this leads to one onPrepare call and the overflow popup.
                mode.menu.changeMenuMode();
            }
        }
        return true;
    }
}
