// Stand-in for the measurement runtime's repeated field type (not served).
package com.google.android.gms.internal.measurement;

public interface s2 {
}
