// Stand-in for the Mobile Ads SDK's interstitial screen: a placeholder ad with the close button.
package app.ads.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zj;
import overlay.CloseButtonInsets;

public final class InterstitialActivity extends Activity implements InterstitialListener {
    /**
     * The ad handed over by show(), taken by the next screen.
     */
    public static zj current;

    public int resultCode;
    public Activity hostActivity = this;
    private zj ad;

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
        this.ad.c.binder.callback.onAdShowedFullScreenContent();
    }

    @Override
    public void finish() {
        super.finish();
        this.ad.c.binder.callback.onAdDismissedFullScreenContent();
    }
}
