// Stand-in for the measurement runtime's message base (not served): keeps each message class's
// default instance.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentHashMap;

public abstract class k2_2 {

    public static final ConcurrentHashMap<Class, k2_2> defaultInstances = new ConcurrentHashMap<>();

    public static void j(Class cls, k2_2 defaultInstance) {
        defaultInstances.put(cls, defaultInstance);
    }

    // Answers the runtime's method number i.
    public abstract Object g(int i);
}
