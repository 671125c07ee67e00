/*
 * CompatActivity sets restoredState in its onCreate and calls saveState from onSaveInstanceState.
 * Providers keep their registration order, and registering a key again replaces the earlier
 * provider.
 */
package support;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saves each registered provider's bundle under its key in the activity's state, and hands the
 * restored bundles back once.
 */
public final class StateRegistry {

    public interface StateProvider {
        Bundle saveState();
    }

    public final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();
    public Bundle restoredState;

    public final void registerProvider(String key, StateProvider provider) {
        providers.put(key, provider);
    }

    /**
     * Null when nothing was restored or the key is missing; the entry is removed, so a second call
     * for the same key also gives null.
     */
    public final Bundle consumeRestoredState(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        return state;
    }

    /**
     * Every provider is asked again at each save; a null bundle is stored as null.
     */
    public final void saveState(Bundle outState) {
        for (Map.Entry<String, StateProvider> entry : providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }
}
