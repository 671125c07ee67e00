// Stand-in for the ad SDK's request builder (an ad service is not rebuilt).
package requests;

public final class RequestBuilder {
}
