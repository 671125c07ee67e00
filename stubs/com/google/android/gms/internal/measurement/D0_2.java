// Stand-in for the measurement runtime's enum verifier (not served).
package com.google.android.gms.internal.measurement;

public final class D0_2 {
    public static final D0_2 h = new D0_2();
}
