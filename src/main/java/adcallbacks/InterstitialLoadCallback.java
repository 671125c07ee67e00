/*
 * Stores each loaded interstitial in the static BaseActivity.interstitialAd; a failed load sets
 * that field to null, dropping any earlier ad.
 */
package adcallbacks;

import de.elraLix.LibraryAllgemein.BaseActivity;

import interstitial.Interstitial;

public final class InterstitialLoadCallback extends Interstitial.LoadCallback {

    @Override
    public final void onLoaded(Interstitial ad) {
        BaseActivity.interstitialAd = ad;
    }

    @Override
    public final void onFailed() {
        BaseActivity.interstitialAd = null;
    }
}
