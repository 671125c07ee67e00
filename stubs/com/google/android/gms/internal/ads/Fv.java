// Stand-in for the ad SDK's client utility (an ad service is not rebuilt).
package com.google.android.gms.internal.ads;

public final class Fv {
}
