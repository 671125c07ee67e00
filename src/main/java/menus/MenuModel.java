/*
 * Registers itself as its own MenuBuilder callback, so the framework's calls arrive here and go on
 * to the replaceable callback field. Without a callback set, a selection returns false and a mode
 * change is dropped.
 */
package menus;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

/**
 * A mode's menu, on the framework's menu and its items. Selections and menu mode changes go to
 * callback.
 */
public final class MenuModel extends MenuBuilder implements MenuBuilder.Callback {

    public MenuCallback callback;
    /**
     * Applied to every item added through the four-argument add; 0 unless set.
     */
    public int defaultShowAsAction;

    public MenuModel(Context context) {
        super(context);
        setCallback(this);
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItem item = super.add(groupId, itemId, order, title);
        item.setShowAsAction(defaultShowAsAction);
        return item;
    }

    /**
     * Must be paired with resumeUpdates; WindowActionBar wraps the mode's onCreate in the two.
     */
    public final void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public final void resumeUpdates() {
        startDispatchingItemsChanged();
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback != null && callback.onMenuItemSelected(this, item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        if (callback != null) {
            callback.onMenuModeChange(this);
        }
    }
}
