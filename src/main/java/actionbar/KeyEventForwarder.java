/*
 * Adapts ActivityDelegate to KeyEventHandler by passing each key event to handleKeyEvent and
 * returning its result.
 */
package actionbar;

import android.view.KeyEvent;

import views.KeyEventHandler;

public final class KeyEventForwarder implements KeyEventHandler {

    public final ActivityDelegate owner;

    public KeyEventForwarder(ActivityDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return owner.handleKeyEvent(event);
    }

}
