// Stand-in for the ad SDK's ad request (an ad service is not rebuilt).
package adview;

import requests.RequestBuilder;

public final class LoadRequest {

    public final RequestBuilder builder;

    public LoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
