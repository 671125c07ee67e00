// Stand-in for the ad SDK's client registry (an ad service is not rebuilt).
package adclient;

import com.google.android.gms.internal.ads.Fv;

public final class ClientRegistry {
    public static final Fv util = new Fv();
}
