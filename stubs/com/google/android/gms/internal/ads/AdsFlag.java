// Stand-in for the Mobile Ads SDK's flag keys, each with its default value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlag {
    // Close button style
    public static final AdsFlag CLOSE_BUTTON_STYLE = new AdsFlag("default");
    // Close button fade-in duration in ms
    public static final AdsFlag CLOSE_BUTTON_FADE_IN_DURATION = new AdsFlag(300L);
    // Close button takes no click while fading in
    public static final AdsFlag CLOSE_BUTTON_DELAYED_CLICKS = new AdsFlag(false);
    // Initialize in the background
    public static final AdsFlag INITIALIZE_IN_BACKGROUND = new AdsFlag(false);

    public final Object defaultValue;

    private AdsFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void load(Context context) {
        // The flags are local, so there is nothing to load for the context
    }
}
