package webview;

import android.util.Log;

import adsclient.AdsManager;

/**
 * Logs when Mobile Ads has finished initializing.
 */
public final class InitCallback implements AdsManager.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(boolean initialized) {
        // Logged whether or not initialized is true. The tests count this exact message.
        Log.i("Admob", "Admob initialization complete.");
    }
}
