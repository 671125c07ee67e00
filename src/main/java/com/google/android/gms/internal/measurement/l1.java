/*
 * Holds one default instance, registered through k2_2.j when the class loads, and answers g(int)
 * by looking up s1_2.a at i - 1: a new instance, objects built around the default one, the default
 * itself, a lazily made shared object, the byte 1, or null; other mapped values throw
 * UnsupportedOperationException.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends k2_2 {
    private static volatile F2 zzd;
    private static final l1 zzc = new l1();
    private int zze;
    private int zzf = 1;
    private s2 zzg = H2.p;

    static {
        k2_2.j(l1.class, zzc);
    }

    @Override
    public final Object g(int i) {
        switch (s1_2.a[i - 1]) {
            case 1:
                return new l1();
            case 2:
                return new x0_2(zzc);
            case 3: {
                Object[] objArr = {"", "", D0_2.h, "", d1_2.class};
                return new J2(zzc, "", objArr);
            }
            case 4:
                return zzc;
            case 5: {
                F2 parser = zzd;
                // Double-checked locking: zzd is volatile and re-read under the class lock, so
                // concurrent first calls make one l2_2 that every caller gets.
                if (parser == null) {
                    synchronized (l1.class) {
                        parser = zzd;
                        if (parser == null) {
                            parser = new l2_2(8);
                            zzd = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
