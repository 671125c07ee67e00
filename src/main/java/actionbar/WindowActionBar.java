/*
 * Owns the views ActivityDelegate built and switches them between toolbar and mode.
 * startActionMode ends any running mode, lets the callback fill a new mode's menu, then swaps in
 * the context view. hide and show slide the container by its own height. deferFinish records that
 * the app hid the bar, so a mode slides the bar in for itself and out again when it ends.
 */
package actionbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

import menuviews.MenuPresenter;

import modes.ModeCallback;

import widget.ToolbarDecor;

/**
 * The window's action bar: the container above the content, with the toolbar or, while a mode is
 * shown, the context view.
 */
public final class WindowActionBar {

    public final Context context;
    public final Context themedContext;
    public final ActionBarOverlayLayout overlayLayout;
    public final ActionBarContainer container;
    public final ActionBarContextView contextView;
    public final View contentView;
    public final ToolbarDecor decorToolbar;
    public boolean homeAsUpSet;
    /**
     * When true, the content slides by the same offset as the container.
     */
    public boolean translateContent = true;
    public boolean hideOnContentScroll;
    // Set while the app hides the bar: a mode's finish then waits for the hide animation.
    public boolean deferFinish;
    public ActionModeImpl actionMode;
    public ActionModeImpl deferredMode;
    public ModeCallback deferredCallback;
    /**
     * The running show or hide animation; starting a new one ends it first.
     */
    public Animator showHideAnimation;

    public WindowActionBar(Context context, ActionBarOverlayLayout overlayLayout, ActionBarContainer container,
                           ActionBarContextView contextView, View contentView, ToolbarDecor decorToolbar) {
        this.context = context;
        this.themedContext = decorToolbar.toolbar.getContext();
        this.overlayLayout = overlayLayout;
        this.container = container;
        this.contextView = contextView;
        this.contentView = contentView;
        this.decorToolbar = decorToolbar;
    }

    public final void hide() {
        deferFinish = true;
        animateContainer(false);
    }

    public final void show() {
        deferFinish = false;
        animateContainer(true);
    }

    // Slides the container (and the content with it) in or out; ActionBarHideListener completes it.
    public final void animateContainer(boolean show) {
        if (showHideAnimation != null) {
            // Ending jumps the old animation to its final values, so the new one starts from a
            // settled state.
            showHideAnimation.end();
        }
        // A 56-pixel container gives an offset of -56: hiding moves it from 0 to -56 and showing
        // from -56 to 0; at height 0 nothing moves.
        float offset = -container.getHeight();
        // Made visible first, so a container left GONE by a hide shows during the slide in.
        container.setVisibility(View.VISIBLE);
        container.setTransitioning(!show);
        container.setTranslationY(show ? offset : 0.0F);
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, show ? 0.0F : offset));
        if (translateContent && contentView != null) {
            builder.with(ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, show ? offset : 0.0F, show ? 0.0F : offset));
        }
        set.addListener(new ActionBarHideListener(this, show ? 1 : 0));
        showHideAnimation = set;
        set.start();
    }

    // The context view stands in the toolbar's place while a mode is shown; a bar that the app
    // hid shows only for the mode.
    public final void animateModeView(boolean toMode) {
        if (deferFinish) {
            animateContainer(toMode);
        }
        // The swap itself is instant; only a container the app hid animates.
        decorToolbar.toolbar.setVisibility(toMode ? View.GONE : View.VISIBLE);
        contextView.setVisibility(toMode ? View.VISIBLE : View.GONE);
    }

    public final ActionModeImpl startActionMode(ModeCallbackWrapper callback) {
        // Only one mode runs at a time; the old one ends even if the new callback then refuses.
        if (actionMode != null) {
            actionMode.finish();
        }
        contextView.killMode();
        ActionModeImpl mode = new ActionModeImpl(this, contextView.getContext(), callback);
        // Updates pause while onCreate fills the menu and resume in the finally block, also when
        // onCreate returns false or throws.
        mode.menu.suspendUpdates();
        try {
            if (!callback.onCreate(mode, mode.menu)) {
                // A refused mode changes no views and returns null to CompatActivity.
                return null;
            }
        } finally {
            mode.menu.resumeUpdates();
        }
        // The overflow popup is anchored on the context view and lists this mode's menu.
        contextView.menuPresenter = new MenuPresenter(contextView, mode.menu);
        animateModeView(true);
        actionMode = mode;
        return mode;
    }
}
