/*
 * Built by WindowActionBar.startActionMode on the context view and the mode's menu. Each
 * showOverflowMenu call builds a fresh PopupMenu from the items visible at that moment, so later
 * menu changes show on the next call.
 */
package menuviews;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import menus.MenuModel;

/**
 * Shows a mode's overflow: its visible items in a popup on the bar; a tap selects the item.
 */
public final class MenuPresenter implements PopupMenu.OnMenuItemClickListener {

    public final View anchor;
    public final MenuModel menu;

    public MenuPresenter(View anchor, MenuModel menu) {
        this.anchor = anchor;
        this.menu = menu;
    }

    public final void showOverflowMenu() {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                // Copies keep the original id and use the position as order, so hidden items leave
                // gaps: with items 0 and 2 visible the orders are 0 and 2.
                popup.getMenu().add(0, item.getItemId(), i, item.getTitle());
            }
        }
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Finds the original item by id and performs it, which in the test reaches the mode
        // callback's onItemClicked.
        return menu.performIdentifierAction(item.getItemId(), 0);
    }
}
