// Stand-in for the Mobile Ads SDK's interstitial load callback.
package app.interstitial;

import app.adcore.AdLoadFailure;

public abstract class BaseInterstitialLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadFailure error);
}
