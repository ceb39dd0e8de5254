// Stand-in for helpers of the Mobile Ads SDK and Material: whether ads are initialized, and
// resolving a theme attribute.
package util;

import android.content.Context;
import android.util.TypedValue;

import adsclient.AdsManager;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Whether Mobile Ads has been initialized.
     */
    public static boolean isAdsEnabled() {
        return AdsManager.getInstance().initialized;
    }

    /**
     * The theme's value for the attribute, or null when the theme has none.
     */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue : null;
    }
}
