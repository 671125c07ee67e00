// Stand-in for the measurement runtime's parser (not served).
package com.google.android.gms.internal.measurement;

public final class l2_2 implements F2 {

    public final int kind;

    public l2_2(int kind) {
        this.kind = kind;
    }
}
