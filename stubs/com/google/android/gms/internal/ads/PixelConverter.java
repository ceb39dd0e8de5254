// Stand-in for the Mobile Ads SDK's pixel converter.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class PixelConverter {
    public static int dpToPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
