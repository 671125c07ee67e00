// Stand-in for the measurement runtime's message info (not served).
package com.google.android.gms.internal.measurement;

public final class J2 {

    public final k2_2 defaultInstance;
    public final String info;
    public final Object[] objects;

    public J2(k2_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
