/*
 * Receives MenuModel's item selections and menu mode changes, with the MenuModel itself as
 * argument.
 */
package menus;

import android.view.MenuItem;

public interface MenuCallback {

    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
