/*
 * Ready listener for AdsRuntime whose onReady does nothing.
 */
package adcallbacks;

import ads.AdsRuntime;

public final class InitListener implements AdsRuntime.ReadyListener {

    @Override
    public final void onReady() {
    }
}
