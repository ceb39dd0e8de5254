// Stand-in for the Mobile Ads SDK's interstitial screen: a placeholder ad with the close button.
package app.ads.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.LoadedInterstitialAd;
import overlay.CloseButtonInsets;

public final class InterstitialActivity extends Activity implements InterstitialListener {
    /**
     * The ad handed over by show(), taken by the next screen.
     */
    public static LoadedInterstitialAd current;

    public int resultCode;
    public Activity hostActivity = this;
    private LoadedInterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ad = current;
        current = null;
        FrameLayout content = new FrameLayout(this);
        content.setBackgroundColor(Color.DKGRAY);
        content.addView(new InterstitialCloseButton(this, new CloseButtonInsets(), this),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(content);
        this.ad.remoteInterstitial.binder.callback.onAdShowedFullScreenContent();
    }

    @Override
    public void finish() {
        super.finish();
        this.ad.remoteInterstitial.binder.callback.onAdDismissedFullScreenContent();
    }
}
