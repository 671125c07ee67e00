// Stand-in for the measurement runtime's method map (not served): method number i (from 1) to the
// case of g; 0 marks a method that the message does not handle.
package com.google.android.gms.internal.measurement;

public final class s1_2 {
    public static final int[] a = {1, 2, 3, 4, 5, 6, 7, 0};
}
