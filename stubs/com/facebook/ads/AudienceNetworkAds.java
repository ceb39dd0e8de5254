// Stand-in for Audience Network's SDK entry point.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    /**
     * Sets the flag at once; Audience Network initializes asynchronously.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
