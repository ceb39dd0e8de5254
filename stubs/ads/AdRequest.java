// Stand-in for the Mobile Ads SDK's ad request.
package ads;

import adrequest.AdRequestBuilder;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
