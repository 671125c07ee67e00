// Stand-in for the measurement runtime's message parser type (not served).
package com.google.android.gms.internal.measurement;

public interface F2 {
}
