// Stand-in for the measurement runtime's builder (not served): builds from a default instance.
package com.google.android.gms.internal.measurement;

public final class x0_2 {

    public final k2_2 defaultInstance;

    public x0_2(k2_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
