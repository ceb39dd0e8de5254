// Stand-in for the Mobile Ads SDK's binder that carries a content callback to the shown ad.
package app.adremote;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ContentCallbackBinder {
    public final FullScreenContentCallback callback;

    public ContentCallbackBinder(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
