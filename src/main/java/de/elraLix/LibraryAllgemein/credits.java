/*
 * Credits screen that, after the shared setup, shows its layout and subtitle, then the shared
 * interstitial ad if one is stored; otherwise it only logs a debug line.
 */
package de.elraLix.LibraryAllgemein;

import android.os.Bundle;
import android.util.Log;

public class credits extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credits);
        setActionBarTitle(R.string.menu_credits);

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }


    }
}
