// Stand-in for Material's AnimationUtils interpolator constants.
package i4;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class a_2 {
    public static final TimeInterpolator a = new LinearInterpolator();
    public static final TimeInterpolator d = new DecelerateInterpolator();

    private a_2() {
    }
}
