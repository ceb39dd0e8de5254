// Stand-in for the Mobile Ads SDK's request configuration parcel.
package adsclient;

import ads.RequestConfiguration;

public final class RequestConfigTask {
    public RequestConfigTask(RequestConfiguration configuration) {
    }
}
