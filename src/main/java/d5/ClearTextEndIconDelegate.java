package d5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.evnelia.telanganajobalert.R;

/**
 * Delegate to handle the logic of the clear text end icon in its different forms.
 */
public final class ClearTextEndIconDelegate extends p {

    public EditText i;
    // Shows the icon (scale and fade in)
    public AnimatorSet l;
    // Hides the icon (fade out)
    public ValueAnimator m;

    /**
     * The same focus listener k is returned by both e() and g().
     */
    public final EndIconClickListener j = new EndIconClickListener(this, 0);
    public final EndIconFocusListener k = new EndIconFocusListener(this, 0);

    // Fade duration
    public final int e;
    // Scale duration
    public final int f;
    // Fade interpolator
    public final TimeInterpolator g;
    // Scale interpolator
    public final TimeInterpolator h;

    public ClearTextEndIconDelegate(o_2 endIconLayout) {
        super(endIconLayout);
        // Fade and scale read the same attribute; only the defaults, 100 and 150, differ.
        e = h5.b_2.P(endIconLayout.getContext(),
                R.attr.motionDurationShort3,
                100);
        f = h5.b_2.P(endIconLayout.getContext(),
                R.attr.motionDurationShort3,
                150);
        g =
                h5.b_2.Q(endIconLayout.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        i4.a_2.a);
        h =
                h5.b_2.Q(endIconLayout.getContext(),
                        R.attr.motionEasingEmphasizedInterpolator,
                        i4.a_2.d);
    }

    @Override
    public final void a() {
        // Mirrors p(): this path runs only when b.w is null, and p() runs only when it is not.
        if (b.w != null) {
            return;
        }

        boolean hasWindowFocus = u();
        t(hasWindowFocus);
    }

    @Override
    public final int c() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int d() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return k;
    }

    @Override
    public final View.OnClickListener f() {
        return j;
    }

    @Override
    public final View.OnFocusChangeListener g() {
        return k;
    }

    @Override
    public final void m(final EditText editText) {
        this.i = editText;
        // Sets the initial state without animating.
        a.setEndIconVisible(u());
    }

    @Override
    public final void p(boolean hasFocus) {
        if (b.w == null) {
            return;
        }

        t(hasFocus);
    }

    @Override
    public final void r() {
        // Initial effect:
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setInterpolator(g);
        alphaAnimator.setDuration(e);
        alphaAnimator.addUpdateListener(animation -> d.setAlpha((float) animation.getAnimatedValue()));
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        scaleAnimator.setInterpolator(h);
        scaleAnimator.setDuration(f);
        scaleAnimator.addUpdateListener(animation -> {
            float scaleValue = (float) animation.getAnimatedValue();
            d.setScaleX(scaleValue);
            d.setScaleY(scaleValue);
        });

        // l and m are only created here, and t() dereferences both, so r() must run before any t()
        // call.
        l = new AnimatorSet();
        l.playTogether(scaleAnimator, alphaAnimator);
        l.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shown at start so the fade-in is visible; m hides only at its end so the
                // fade-out is seen.
                a.setEndIconVisible(true);
            }
        });

        // Clean up animation:
        m = ValueAnimator.ofFloat(1f, 0f);
        m.setInterpolator(g);
        m.setDuration(e);
        m.addUpdateListener(animation -> d.setAlpha((float) animation.getAnimatedValue()));
        m.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                a.setEndIconVisible(false);
            }
        });
    }

    @Override
    public final void s() {
        if (i != null) {
            // Posting defers the check until queued focus and text changes have been applied.
            i.post(() -> {
                boolean visible = u();
                t(visible);
            });
        }
    }

    /**
     * Animates the visibility of the Clear text end icon.
     *
     * @param visible If the end icon should be visible.
     */
    public final void t(boolean visible) {
        // True when b.c() already matches the requested state. The animation is then started and
        // ended at once, jumping straight to its final values.
        boolean wasVisible = b.c() == visible;
        // A running show animation is left alone rather than restarted.
        if (visible && !l.isRunning()) {
            m.cancel();
            l.start();
            if (wasVisible) {
                l.end();
            }
        } else if (!visible) {
            // Cancelling the opposite animation keeps the two from writing alpha at the same time.
            l.cancel();
            m.start();
            if (wasVisible) {
                m.end();
            }
        }
    }

    /**
     * False when no EditText is attached. Otherwise it needs focus on the field or the icon, plus
     * non-empty text.
     */
    public final boolean u() {
        return i != null
                && (i.hasFocus() || d.hasFocus())
                && i.getText().length() > 0;
    }
}
