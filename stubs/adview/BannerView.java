// Stand-in for the ad SDK's banner (an ad service is not rebuilt).
package adview;

import android.content.Context;

public final class BannerView extends BaseBannerView {

    public BannerView(Context context) {
        super(context);
    }
}
