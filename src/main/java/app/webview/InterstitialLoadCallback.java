/*
 * Handles the result of an interstitial load request: it stores a loaded ad on MainActivity, where
 * SharingWebViewClient checks it before scheduling a show, and attaches an
 * InterstitialContentCallback through the ad's remote interstitial.
 */
package app.webview;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.LoadedInterstitialAd;
import com.evnelia.telanganajobalert.MainActivity;

import app.adcore.AdLoadFailure;
import app.adremote.ContentCallbackBinder;
import app.adremote.RemoteInterstitial;
import app.dialogs.AdLog;
import app.interstitial.BaseInterstitialLoadCallback;
import interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends BaseInterstitialLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Does nothing, so activity.interstitialAd keeps whatever value it already had.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadFailure error) {
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd loadedAd = (InterstitialAd) obj;
        // The ad is stored before the callback wiring, so it stays available even when the remote
        // call below fails.
        this.activity.interstitialAd = loadedAd;
        InterstitialContentCallback interstitialContentCallback = new InterstitialContentCallback(this);
        try {
            // The cast requires a LoadedInterstitialAd. A null remoteInterstitial skips the
            // wiring, and a RemoteException is only logged.
            RemoteInterstitial remoteInterstitial = ((LoadedInterstitialAd) loadedAd).remoteInterstitial;
            if (remoteInterstitial != null) {
                remoteInterstitial.setContentCallback(new ContentCallbackBinder(interstitialContentCallback));
            }
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
        }
    }
}
