/*
 * Keeps the interstitial close button from taking clicks while its fade-in animation runs. When
 * the animation starts, the click listeners of both the button's frame and its inner close image
 * are cleared. When it ends, the button itself is installed as the listener on both, so a tap
 * during the fade does nothing. Only type 3 acts; any other type does nothing.
 */
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ads.interstitial.InterstitialCloseButton;

/**
 * Animator listener. Type 3: the interstitial close button and its frame take no click until
 * the fade-in has ended.
 */
public final class CloseButtonFadeListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public CloseButtonFadeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 3:
                InterstitialCloseButton button = (InterstitialCloseButton) this.target;
                button.setOnClickListener(null);
                button.closeButton.setOnClickListener(null);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 3:
                InterstitialCloseButton button = (InterstitialCloseButton) this.target;
                button.setOnClickListener(button);
                button.closeButton.setOnClickListener(button);
                break;
        }
    }
}
