/*
 * Registry provider that asks the activity's delegate for its bundle at save time; StateRegistry
 * stores the result under the key this provider was registered with.
 */
package savedstate;

import actionbar.CompatActivity;

import android.os.Bundle;

import support.StateRegistry;

public final class AppCompatStateProvider implements StateRegistry.StateProvider {

    public final CompatActivity activity;

    public AppCompatStateProvider(CompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        return activity.delegate.onSaveInstanceState();
    }
}
