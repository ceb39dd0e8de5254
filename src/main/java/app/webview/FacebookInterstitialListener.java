/*
 * Audience Network interstitial listener that shows the ad as soon as it has loaded and destroys
 * it once the user dismisses it. The client argument is not stored. A load error is only logged,
 * so nothing is shown in that case.
 */
package app.webview;

import android.util.Log;

import com.facebook.ads.InterstitialAd;

/**
 * Shows the Audience Network interstitial once loaded and releases it when dismissed.
 */
public final class FacebookInterstitialListener implements InterstitialAd.InterstitialAdListener {
    public final InterstitialAd interstitialAd;

    public FacebookInterstitialListener(SharingWebViewClient client, InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.interstitialAd.show();
    }

    @Override
    public final void onError(InterstitialAd ad, String errorMessage) {
        Log.e("TAG", "Interstitial ad failed to load: " + errorMessage);
    }

    @Override
    public final void onInterstitialDismissed(InterstitialAd ad) {
        this.interstitialAd.destroy();
    }
}
