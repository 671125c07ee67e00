// Stand-in for a measurement message class that l1's message info names (not served).
package com.google.android.gms.internal.measurement;

public final class d1_2 {
}
