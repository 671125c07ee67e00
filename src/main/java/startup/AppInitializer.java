/*
 * Creates startup components named in a Bundle, each at most once and in dependency order.
 * discoverComponents collects the keys whose value equals the R.string.startup text and whose
 * class implements StartupComponent, then hands each class to initializeComponent. That method
 * first builds any dependency not yet cached, then the component itself, and stores the result per
 * class in initializedComponents, which later calls on the shared instance reuse. getInstance
 * returns that single shared instance.
 */
package startup;

import de.elraLix.LibraryAllgemein.R;

import errors.InitializationException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import utils.AppUtils;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context context;
    /**
     * Classes found by discoverComponents; it grows across calls and is never cleared.
     */
    public final HashSet discoveredComponents;
    /**
     * Maps each class to the object its create() returned; a class present here is not created
     * again.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        // The application context is kept, so holding this singleton does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        this.discoveredComponents = new HashSet();
        this.initializedComponents = new HashMap();
    }

    /**
     * Double-checked creation under lock; the first caller's context is used and later ones are
     * ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // "initializing" holds the classes currently being created, to detect dependency cycles
    public final Object initializeComponent(Class cls, HashSet initializing) {
        boolean isTracing = AppUtils.isTracingEnabled();
        Object result;
        try {
            if (isTracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // A class already on the current build path means a cycle: with A depending on B and B
            // on A, building A adds A, recursion into B adds B, and B's dependency A is then found
            // here.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            HashMap hashMap = this.initializedComponents;
            if (!hashMap.containsKey(cls)) {
                initializing.add(cls);
                try {
                    StartupComponent component = (StartupComponent) cls.getDeclaredConstructor().newInstance();
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!hashMap.containsKey(dependency)) {
                                // Dependencies are built depth-first before create(); a failure or
                                // cycle below is rethrown wrapped in InitializationException, once
                                // per level.
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = component.create(this.context);
                    // The class leaves the path only after success, then its result is cached so
                    // later requests return it from the else branch.
                    initializing.remove(cls);
                    hashMap.put(cls, result);
                } catch (Throwable th) {
                    throw new InitializationException(th);
                }
            } else {
                result = hashMap.get(cls);
            }
        } catch (Throwable th2) {
            Trace.endSection();
            throw th2;
        }
        Trace.endSection();
        return result;
    }

    /**
     * A null bundle does nothing; bundle values that are not strings read as null and never match.
     */
    public final void discoverComponents(Bundle bundle) {
        String startup = this.context.getString(R.string.startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (startup.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(cls)) {
                            this.discoveredComponents.add(cls);
                        }
                    }
                }
                Iterator it = this.discoveredComponents.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return;
                    } else {
                        // All discovered classes share one initializing set, which is empty again
                        // after each successful build, and classes already cached return at once.
                        initializeComponent((Class) it.next(), initializing);
                    }
                }
            } catch (ClassNotFoundException e) {
                // A listed class name that cannot be loaded stops discovery with
                // InitializationException.
                throw new InitializationException(e);
            }
        }
    }
}
