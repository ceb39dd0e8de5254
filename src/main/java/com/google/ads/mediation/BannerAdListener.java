package com.google.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import app.webview.SharingWebViewClient;

/**
 * Ad listener for the banner. Type 2: shows the loaded banner and stops re-requesting it; a
 * failure leaves it hidden.
 */
public final class BannerAdListener extends AdListener {
    public final Object target;
    public final int type;
    public final View view;

    public BannerAdListener(Object target, int type, View view) {
        this.target = target;
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAdLoaded() {
        // Other types ignore loads. For type 2, the target must be a SharingWebViewClient.
        switch (this.type) {
            case 2:
                this.view.setVisibility(View.VISIBLE);
                ((SharingWebViewClient) this.target).activity.isLoading = false;
                break;
        }
    }
}
