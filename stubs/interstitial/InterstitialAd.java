// Stand-in for the Mobile Ads SDK's interstitial ad: every load succeeds on the main thread.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequest;
import app.interstitial.BaseInterstitialLoadCallback;
import com.google.android.gms.internal.ads.LoadedInterstitialAd;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, BaseInterstitialLoadCallback callback) {
        // Never fails here, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new LoadedInterstitialAd()));
    }

    public abstract void show(Activity activity);
}
