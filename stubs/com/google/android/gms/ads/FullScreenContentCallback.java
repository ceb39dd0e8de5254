// Stand-in for the Mobile Ads SDK's full-screen content callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Takes a message here; the Mobile Ads SDK passes an AdError.
     */
    public void onAdFailedToShowFullScreenContent(String message) {
    }
}
