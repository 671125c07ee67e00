/*
 * Wraps the caller's callback when CompatActivity starts a mode, passing the three menu calls
 * through unchanged, so an onCreate that returns false still stops the mode.
 */
package actionbar;

import android.view.MenuItem;

import menus.MenuModel;

import modes.ModeBase;
import modes.ModeCallback;

/**
 * Hands each call of a contextual mode on to the caller's callback; on finish it also clears the
 * activity's current mode.
 */
public final class ModeCallbackWrapper implements ModeCallback {

    public final CompatActivity activity;
    public final ModeCallback callback;

    public ModeCallbackWrapper(CompatActivity activity, ModeCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final boolean onCreate(ModeBase mode, MenuModel menu) {
        return callback.onCreate(mode, menu);
    }

    @Override
    public final boolean onPrepare(ModeBase mode, MenuModel menu) {
        return callback.onPrepare(mode, menu);
    }

    @Override
    public final boolean onItemClicked(ModeBase mode, MenuItem item) {
        return callback.onItemClicked(mode, item);
    }

    @Override
    public final void onFinished(ModeBase mode) {
        callback.onFinished(mode);
        // Cleared after the caller's onFinished, so during that call the caller still finds the
        // ending mode in activity.actionMode.
        activity.actionMode = null;
    }
}
