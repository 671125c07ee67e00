/*
 * Activity base that hands setContentView, key dispatch and its own action bar to an
 * ActivityDelegate, and saves the StateRegistry's bundles with the activity's state. onCreate
 * stores the restored bundle in the registry and runs the context listeners before the framework's
 * onCreate, so the delegate gets its state during that call. startCompatActionMode keeps the
 * started mode until its wrapped callback reports the end.
 */
package actionbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;

import modes.ModeCallback;

import support.StateRegistry;

import views.KeyEventHandler;

/**
 * Activity with the app's own action bar: the delegate builds the window's decor around the
 * content, key events reach the delegate first and the state registry's providers are saved with
 * the activity's state.
 */
public class CompatActivity extends Activity {

    public final StateController stateController = new StateController();
    public final ArrayList<ContextReadyListener> contextListeners = new ArrayList<>();
    public final ActivityDelegate delegate = new ActivityDelegate(this);
    public final KeyEventHandler keyEventHandler = new KeyEventForwarder(delegate);
    /**
     * Set by startCompatActionMode and cleared by ModeCallbackWrapper when the mode finishes; null
     * when the callback's onCreate refused the mode.
     */
    public ActionModeImpl actionMode;

    public static final class StateController {
        public final StateRegistry registry = new StateRegistry();
    }

    public final void addContextListener(ContextReadyListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the listeners run, because ContextReadyListener consumes its bundle
        // from here.
        stateController.registry.restoredState = savedInstanceState;
        for (ContextReadyListener listener : contextListeners) {
            listener.onContextReady();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The providers' bundles go into outState after the framework's own entries.
        super.onSaveInstanceState(outState);
        stateController.registry.saveState(outState);
    }

    public final WindowActionBar getCompatActionBar() {
        return delegate.getActionBar();
    }

    @Override
    public void setContentView(int layoutResID) {
        delegate.setContentView(layoutResID);
    }

    // Starts a contextual mode in the bar; its callback is told of the mode's end once.
    public final ActionModeImpl startCompatActionMode(ModeCallback callback) {
        actionMode = getCompatActionBar().startActionMode(new ModeCallbackWrapper(this, callback));
        return actionMode;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The handler sees each key first; normal dispatch runs only when it returns false.
        return keyEventHandler.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
