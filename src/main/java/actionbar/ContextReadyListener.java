/*
 * Passes the delegate the bundle stored under androidx:appcompat; the registry then removes it, so
 * a later call passes null.
 */
package actionbar;

public final class ContextReadyListener {

    public final CompatActivity activity;

    public ContextReadyListener(CompatActivity activity) {
        this.activity = activity;
    }

    public final void onContextReady() {
        activity.delegate.onCreate(activity.stateController.registry.consumeRestoredState("androidx:appcompat"));
    }
}
