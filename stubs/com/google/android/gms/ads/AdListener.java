// Stand-in for the Mobile Ads SDK's banner listener; the stand-in's loads do not fail.
package com.google.android.gms.ads;

public abstract class AdListener {
    public abstract void onAdLoaded();
}
