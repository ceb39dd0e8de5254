package androidx.activity;

import com.evnelia.telanganajobalert.MainActivity;

import app.webview.SharingWebViewClient;

/**
 * Delayed step. Type 16: shows the interstitial the activity still holds.
 */
public final class ShowInterstitialRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ShowInterstitialRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any type but 16 does nothing. For 16, the target must be a SharingWebViewClient whose
        // activity is set.
        switch (this.type) {
            case 16:
                // The ad may have been dismissed during the delay
                MainActivity activity = ((SharingWebViewClient) this.target).activity;
                if (activity.interstitialAd != null) {
                    // The activity itself is passed as the host the ad is shown over.
                    activity.interstitialAd.show(activity);
                }
                break;
        }
    }
}
