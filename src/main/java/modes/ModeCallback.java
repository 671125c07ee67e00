/*
 * Callback of a contextual mode; an onCreate that returns false stops
 * WindowActionBar.startActionMode from showing the mode.
 */
package modes;

import android.view.MenuItem;

import menus.MenuModel;

public interface ModeCallback {

    boolean onCreate(ModeBase mode, MenuModel menu);

    boolean onPrepare(ModeBase mode, MenuModel menu);

    boolean onItemClicked(ModeBase mode, MenuItem item);

    void onFinished(ModeBase mode);
}
