// Stand-in for the measurement runtime's list (not served): p is the empty list.
package com.google.android.gms.internal.measurement;

public final class H2 implements s2 {
    public static final H2 p = new H2();
}
