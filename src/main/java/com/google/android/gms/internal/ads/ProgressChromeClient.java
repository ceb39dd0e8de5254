/*
 * Mirrors the WebView's load progress onto the activity's progress bar, which is looked up on the
 * activity at each callback. Each call sets the bar to the new value, showing it below 100 and
 * hiding it at 100 or more.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evnelia.telanganajobalert.MainActivity;

/**
 * WebChromeClient for MainActivity: the progress bar follows the page load and hides at 100.
 */
public final class ProgressChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public ProgressChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        ProgressBar progressBar = this.activity.progressBar;
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        progressBar.setProgress(newProgress);
    }
}
