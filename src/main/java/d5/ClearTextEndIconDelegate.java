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
public final class ClearTextEndIconDelegate extends EndIconDelegate {

    /**
     * Null until onEditTextAttached(). shouldBeVisible() and tearDown() allow for that.
     */
    public EditText editText;
    // Shows the icon (scale and fade in)
    public AnimatorSet iconInAnim;
    // Hides the icon (fade out)
    public ValueAnimator iconOutAnim;

    /**
     * The same focus listener is returned for the EditText and for the icon.
     */
    public final EndIconClickListener onIconClickListener = new EndIconClickListener(this, 0);
    public final EndIconFocusListener onFocusChangeListener = new EndIconFocusListener(this, 0);

    // Fade duration
    public final int animationFadeDuration;
    // Scale duration
    public final int animationScaleDuration;
    // Fade interpolator
    public final TimeInterpolator animationFadeInterpolator;
    // Scale interpolator
    public final TimeInterpolator animationScaleInterpolator;

    public ClearTextEndIconDelegate(EndCompoundLayout endIconLayout) {
        super(endIconLayout);
        // Fade and scale read the same attribute; only the defaults, 100 and 150, differ.
        animationFadeDuration = h5.MotionUtils.resolveThemeDuration(endIconLayout.getContext(),
                R.attr.motionDurationShort3,
                100);
        animationScaleDuration = h5.MotionUtils.resolveThemeDuration(endIconLayout.getContext(),
                R.attr.motionDurationShort3,
                150);
        // When the theme gives no interpolator, the fade falls back to linear and the scale to
        // decelerate.
        animationFadeInterpolator =
                h5.MotionUtils.resolveThemeInterpolator(endIconLayout.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        i4.AnimationUtils.LINEAR_INTERPOLATOR);
        animationScaleInterpolator =
                h5.MotionUtils.resolveThemeInterpolator(endIconLayout.getContext(),
                        R.attr.motionEasingEmphasizedInterpolator,
                        i4.AnimationUtils.DECELERATE_INTERPOLATOR);
    }

    @Override
    public final void afterEditTextChanged() {
        // Mirrors onSuffixVisibilityChanged(): this path runs only with no suffix text, and that one
        // only with it.
        if (endLayout.suffixText != null) {
            return;
        }

        animateIcon(shouldBeVisible());
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawableResId() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return onFocusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return onIconClickListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnIconViewFocusChangeListener() {
        return onFocusChangeListener;
    }

    @Override
    public final void onEditTextAttached(final EditText editText) {
        // Stored first, because shouldBeVisible() reads it on the next line.
        this.editText = editText;
        // Sets the initial state without animating.
        textInputLayout.setEndIconVisible(shouldBeVisible());
    }

    @Override
    public final void onSuffixVisibilityChanged(boolean hasFocus) {
        // Runs only while suffix text is set. hasFocus then drives the icon directly, not
        // shouldBeVisible().
        if (endLayout.suffixText == null) {
            return;
        }

        animateIcon(hasFocus);
    }

    @Override
    public final void setUp() {
        // Initial effect:
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setInterpolator(animationFadeInterpolator);
        alphaAnimator.setDuration(animationFadeDuration);
        // Writes alpha straight to the view on every frame, overriding alpha set elsewhere.
        alphaAnimator.addUpdateListener(animation -> endIconView.setAlpha((float) animation.getAnimatedValue()));
        // The icon grows from 80% size. With the defaults, scale takes 150 ms and fade 100 ms, so
        // the fade ends first.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        scaleAnimator.setInterpolator(animationScaleInterpolator);
        scaleAnimator.setDuration(animationScaleDuration);
        scaleAnimator.addUpdateListener(animation -> {
            float scaleValue = (float) animation.getAnimatedValue();
            endIconView.setScaleX(scaleValue);
            endIconView.setScaleY(scaleValue);
        });

        // The animators are only created here, and animateIcon() dereferences both, so setUp()
        // must run before any animateIcon() call.
        iconInAnim = new AnimatorSet();
        // The set lasts as long as its longer animator, 150 ms with the defaults.
        iconInAnim.playTogether(scaleAnimator, alphaAnimator);
        iconInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shown at start so the fade-in is visible; iconOutAnim hides only at its end so
                // the fade-out is seen.
                textInputLayout.setEndIconVisible(true);
            }
        });

        // Clean up animation:
        iconOutAnim = ValueAnimator.ofFloat(1f, 0f);
        // Same fade settings as the show, so hiding takes 100 ms by default. Only alpha changes,
        // so scale stays at 1.
        iconOutAnim.setInterpolator(animationFadeInterpolator);
        iconOutAnim.setDuration(animationFadeDuration);
        iconOutAnim.addUpdateListener(animation -> endIconView.setAlpha((float) animation.getAnimatedValue()));
        iconOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textInputLayout.setEndIconVisible(false);
            }
        });
    }

    @Override
    public final void tearDown() {
        // Nothing is scheduled if no field was ever attached.
        if (editText != null) {
            // Posting defers the check until queued focus and text changes have been applied.
            editText.post(() -> animateIcon(shouldBeVisible()));
        }
    }

    /**
     * Animates the visibility of the Clear text end icon.
     *
     * @param visible If the end icon should be visible.
     */
    public final void animateIcon(boolean visible) {
        // True when the end icon already matches the requested state. The animation is then
        // started and ended at once, jumping straight to its final values.
        boolean wasVisible = endLayout.isEndIconVisible() == visible;
        // A running show animation is left alone rather than restarted.
        if (visible && !iconInAnim.isRunning()) {
            // Cancel first. A cancelled fade-out still calls its end listener, which hides the
            // icon, and the start listener that follows shows it again.
            iconOutAnim.cancel();
            iconInAnim.start();
            if (wasVisible) {
                // end() snaps to the final values: alpha 1, scale 1.
                iconInAnim.end();
            }
        } else if (!visible) {
            // Cancelling the opposite animation keeps the two from writing alpha at the same time.
            iconInAnim.cancel();
            iconOutAnim.start();
            if (wasVisible) {
                // Jumps to alpha 0 and fires the end listener, hiding the icon at once.
                iconOutAnim.end();
            }
        }
    }

    /**
     * False when no EditText is attached. Otherwise it needs focus on the field or the icon, plus
     * non-empty text.
     */
    public final boolean shouldBeVisible() {
        return editText != null
                && (editText.hasFocus() || endIconView.hasFocus())
                && editText.getText().length() > 0;
    }
}
