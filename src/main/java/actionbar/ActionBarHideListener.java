/*
 * Runs the cleanup after a WindowActionBar show or hide animation, choosing the path by the mode
 * given at construction. Mode 0 finishes a hide: it resets any content translation, hides the
 * container, clears the stored animation, delivers a held-back mode-finished callback and asks the
 * overlay layout to update. Any other mode only clears the stored animation and requests a layout.
 */
package actionbar;

import anim.AnimationEndListener;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import modes.ModeCallback;

import views.ViewUpdates;

public final class ActionBarHideListener extends AnimationEndListener {
    public final WindowActionBar actionBar;
    /**
     * Chooses the branch in onAnimationEnd: only 0 gives the full hide cleanup, and every other
     * value takes the short default path.
     */
    public final int mode;

    public ActionBarHideListener(WindowActionBar actionBar, int mode) {
        super();
        this.mode = mode;
        this.actionBar = actionBar;
    }

    @Override
    public final void onAnimationEnd() {
        WindowActionBar win = actionBar;
        switch (mode) {
            default: {
                win.showHideAnimation = null;
                win.container.requestLayout();
                return;
            }

            case 0: {
                // Translation is reset only when translateContent is set and a content view
                // exists, so the content and container do not stay shifted once the bar is gone.
                if (win.translateContent) {
                    View view = win.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0F);
                        win.container.setTranslationY(0.0F);
                    }
                }
                win.container.setVisibility(View.GONE);
                win.container.setTransitioning(false);
                win.showHideAnimation = null;
                // The deferred pair is cleared right after delivery, so the held-back onFinished
                // call runs at most once.
                ModeCallback callback = win.deferredCallback;
                if (callback != null) {
                    callback.onFinished(win.deferredMode);
                    win.deferredMode = null;
                    win.deferredCallback = null;
                }
                ActionBarOverlayLayout layout = win.overlayLayout;
                if (layout != null) {
                    ViewUpdates.requestUpdate(layout);
                }
            }
        }
    }
}
