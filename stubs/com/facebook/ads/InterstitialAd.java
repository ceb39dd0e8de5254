// Stand-in for Audience Network's interstitial: loads on the main thread once the SDK is
// initialized, and records the ad it shows.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    /**
     * The ad on screen, from show() until destroy().
     */
    public static InterstitialAd showing;

    public InterstitialAdListener listener;

    /**
     * Context and placement ID are ignored here.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        this.listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AudienceNetworkAds.initialized) {
                this.listener.onAdLoaded(this);
            } else {
                this.listener.onError(this, "Audience Network is not initialized");
            }
        });
    }

    /**
     * Only records this ad and draws nothing; Audience Network's show() opens the full-screen ad.
     */
    public void show() {
        showing = this;
    }

    public void destroy() {
        if (showing == this) {
            showing = null;
        }
    }

    public static final class LoadConfig {
        private InterstitialAdListener listener;

        public LoadConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    public interface InterstitialAdListener {
        void onAdLoaded(InterstitialAd ad);

        void onError(InterstitialAd ad, String errorMessage);

        void onInterstitialDismissed(InterstitialAd ad);
    }
}
