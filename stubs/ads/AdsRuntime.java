// Stand-in for the ad SDK's runtime (an ad service is not rebuilt): ready at once.
package ads;

import android.content.Context;

public final class AdsRuntime {

    public interface ReadyListener {
        void onReady();
    }

    private static final AdsRuntime instance = new AdsRuntime();

    public static AdsRuntime getInstance() {
        return instance;
    }

    public void initialize(Context context, ReadyListener listener) {
        if (listener != null) {
            listener.onReady();
        }
    }
}
