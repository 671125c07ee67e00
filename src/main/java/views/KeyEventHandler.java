/*
 * Returns true when it consumed the key, false to let normal dispatch continue.
 */
package views;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean dispatchKeyEvent(KeyEvent event);
}
