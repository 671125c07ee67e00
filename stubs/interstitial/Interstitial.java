// Stand-in for the ad SDK's interstitial (an ad service is not rebuilt): every load succeeds, and
// show puts up a plain full-screen placeholder.
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import adview.LoadRequest;

public final class Interstitial {

    public abstract static class LoadCallback {
        public abstract void onLoaded(Interstitial ad);

        public abstract void onFailed();
    }

    public final String adUnitId;

    private Interstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback callback) {
        callback.onLoaded(new Interstitial(adUnitId));
    }

    public void show(Activity activity) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
