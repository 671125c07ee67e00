/*
 * Implements an action mode shown in the WindowActionBar's context view: it owns a menu model
 * whose item events reach the client's ModeCallback, and it passes title, subtitle and custom view
 * through to the context view. The mode acts only while it is the bar's current actionMode, and
 * finish and invalidate return early otherwise. finish hands the mode to the callback either at
 * once or, when the bar defers finishing, through the deferred fields that ActionBarHideListener
 * delivers when the hide animation ends.
 */
package actionbar;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import menus.MenuCallback;
import menus.MenuModel;

import menuviews.MenuPresenter;

import modes.ModeBase;
import modes.ModeCallback;
import modes.ModeMenuInflater;

public final class ActionModeImpl extends ModeBase
        implements MenuCallback {

    /**
     * Becomes null in finish, after which onMenuItemSelected returns false and onMenuModeChange
     * does nothing.
     */
    public ModeCallback callback;
    /**
     * Held weakly so the mode does not keep the custom view alive; getCustomView returns null if
     * none was set or the view was collected.
     */
    public WeakReference customViewRef;
    public final Context context;
    public final WindowActionBar actionBar;
    public final MenuModel menu;

    public ActionModeImpl(WindowActionBar actionBar,
                          Context context, ModeCallbackWrapper callback) {
        this.actionBar = actionBar;
        this.context = context;
        this.callback = callback;
        MenuModel model = new MenuModel(context);
        // Items in this mode's menu show as actions when there is room, unless an item says
        // otherwise.
        model.defaultShowAsAction = MenuItem.SHOW_AS_ACTION_IF_ROOM;
        menu = model;
        menu.callback = this;
    }

    @Override
    public final void finish() {
        WindowActionBar winBar = actionBar;
        if (winBar.actionMode != this) {
            return;
        }
        // With deferFinish set, the callback is stored with this mode instead of being called, and
        // it runs later from ActionBarHideListener mode 0.
        if (winBar.deferFinish) {
            winBar.deferredMode = this;
            winBar.deferredCallback = callback;
        } else {
            callback.onFinished(this);
        }
        // Cleared after the hand-off so this mode makes no further calls into the client.
        callback = null;
        winBar.animateModeView(false);
        ActionBarContextView contextView = winBar.contextView;
        if (contextView.closeView == null) {
            contextView.killMode();
        }
        // Puts the overlay's hide-on-content-scroll setting back to the value the bar keeps.
        winBar.overlayLayout.setHideOnContentScrollEnabled(winBar.hideOnContentScroll);
        // Clearing actionMode last turns any later finish or invalidate on this instance into a
        // no-op.
        winBar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        Reference ref = customViewRef;
        if (ref != null) {
            return (View) ref.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ModeMenuInflater(context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return actionBar.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return actionBar.contextView.getTitle();
    }

    @Override
    public final boolean isTitleOptional() {
        return actionBar.contextView.titleOptional;
    }

    @Override
    public final void invalidate() {
        if (actionBar.actionMode != this) {
            return;
        }
        MenuModel menus = menu;
        // Updates are suspended while the callback prepares the menu, so its changes are applied
        // together; the finally block resumes them even if onPrepare throws.
        menus.suspendUpdates();
        try {
            callback.onPrepare(this, menus);
        } finally {
            menus.resumeUpdates();
        }
    }

    @Override
    public final void setCustomView(View view) {
        actionBar.contextView.setCustomView(view);
        customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int resId) {
        setSubtitle(actionBar.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        actionBar.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(actionBar.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        actionBar.contextView.setTitle(title);
    }

    @Override
    public final void onMenuModeChange(MenuModel model) {
        if (callback == null) {
            return;
        }
        // Re-prepares the menu through invalidate, then opens the overflow menu if the context
        // view has a presenter.
        invalidate();
        MenuPresenter presenter = actionBar.contextView.menuPresenter;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel model, MenuItem item) {
        ModeCallback current = callback;
        if (current != null) {
            return current.onItemClicked(this, item);
        }
        return false;
    }

    /**
     * Stores the flag on the base mode and on the context view; isTitleOptional reads it back from
     * the context view.
     */
    @Override
    public final void setTitleOptional(boolean optional) {
        titleOptional = optional;
        actionBar.contextView.setTitleOptional(optional);
    }
}
