package app.webview;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Drops the activity's interstitial once it is dismissed or fails to show, so the pacing in
 * onPageFinished loads the next one.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Both outcomes clear the same field. The activity then holds no interstitial until
        // another is loaded.
        this.loadCallback.activity.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(String message) {
        this.loadCallback.activity.interstitialAd = null;
    }
}
