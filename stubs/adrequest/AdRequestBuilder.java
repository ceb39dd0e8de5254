// Stand-in for the Mobile Ads SDK's ad request builder.
package adrequest;

public final class AdRequestBuilder {
    public AdRequestBuilder(int options) {
    }
}
