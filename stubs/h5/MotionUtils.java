// Stand-in for Material's MotionUtils: motion durations and interpolators from the theme.
package h5;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import util.AppUtils;

public final class MotionUtils {
    private MotionUtils() {
    }

    // The theme's duration for attr, else the default.
    public static int resolveThemeDuration(Context context, int attr, int defaultDuration) {
        TypedValue value = AppUtils.resolveAttribute(context, attr);
        return value != null ? value.data : defaultDuration;
    }

    // The theme's interpolator resource for attr, else the default.
    public static TimeInterpolator resolveThemeInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = AppUtils.resolveAttribute(context, attr);
        // Unlike Material, never parses cubic-bezier or path strings.
        return value != null
                ? AnimationUtils.loadInterpolator(context, value.resourceId)
                : defaultInterpolator;
    }
}
