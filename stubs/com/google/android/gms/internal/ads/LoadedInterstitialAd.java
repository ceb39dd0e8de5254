// Stand-in for the Mobile Ads SDK's loaded interstitial: it shows once, in InterstitialActivity.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Intent;

import app.ads.interstitial.InterstitialActivity;
import app.adremote.RemoteInterstitial;
import interstitial.InterstitialAd;

public final class LoadedInterstitialAd extends InterstitialAd {
    public final RemoteInterstitial remoteInterstitial = new RemoteInterstitial();
    private boolean shown;

    @Override
    public void show(Activity activity) {
        if (this.shown) {
            // Passes only a message string here, where the SDK hands the callback an AdError.
            this.remoteInterstitial.binder.callback.onAdFailedToShowFullScreenContent("The ad has already been shown.");
            return;
        }
        this.shown = true;
        InterstitialActivity.current = this;
        activity.startActivity(new Intent(activity, InterstitialActivity.class));
    }
}
