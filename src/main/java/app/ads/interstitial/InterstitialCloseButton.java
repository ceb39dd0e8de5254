package app.ads.interstitial;

import overlay.CloseButtonInsets;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.CloseButtonFadeListener;

import app.dialogs.AdLog;

import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.PixelConverter;
import com.evnelia.telanganajobalert.R;

import services.AppServices;

import settings.AdsSettings;

import util.AppUtils;

/**
 * FrameLayout which holds the close button. The button image depends on the configured
 * close button style ("white", "black" or the default one).
 */
public final class InterstitialCloseButton extends FrameLayout
        implements View.OnClickListener {

    public final InterstitialListener listener;
    public final ImageButton closeButton;

    /**
     * Builds the frame and close button, picks the button image from the style flag, sizes it from
     * the insets and optionally fades it in. Clicks on the frame and on the button both go to
     * onClick.
     */
    public InterstitialCloseButton(
            final Activity activity,
            final CloseButtonInsets insets,
            final InterstitialListener listener) {
        super(activity);

        this.listener = listener;

        // Clicks on the frame are handled too
        setOnClickListener(this);

        closeButton = new ImageButton(activity);

        //
        // Choose which kind of image set on close button, if any

        final String style = (String)AdsSettings.instance.flags.get(AdsFlag.CLOSE_BUTTON_STYLE);
        // The system dialog image is used when ads are disabled, or the style is empty or
        // "default".
        if (!AppUtils.isAdsEnabled() || TextUtils.isEmpty(style) || "default".equals(style)) {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            final Resources resources = AppServices.instance.resourceProvider.getResources();
            if (resources != null) {
                Drawable drawable = null;
                // Any style other than "white" or "black" leaves drawable null, so it gets the
                // default image below, as a missing resource does.
                try {
                    if ("white".equals(style)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(style)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException ignore) {
                    AdLog.warn("Close button resource not found, falling back to default.");
                }
                if (drawable != null) {
                    closeButton.setImageDrawable(drawable);
                    // CENTER keeps the drawable at its own size inside the padded area instead of
                    // stretching it.
                    closeButton.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    // If drawable is not found set default image
                    closeButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        }

        //
        // Setup close button
        //

        closeButton.setBackgroundColor(Color.TRANSPARENT);

        // Add onClick listener directly on closeButton
        closeButton.setOnClickListener(this);

        // Top padding is always zero, so the insets only widen the touch area left, right and
        // below.
        final int l = PixelConverter.dpToPixels(activity, insets.left);
        final int t = PixelConverter.dpToPixels(activity, 0);
        final int r = PixelConverter.dpToPixels(activity, insets.right);
        final int b = PixelConverter.dpToPixels(activity, insets.bottom);
        // Setup padding to increase touch area
        closeButton.setPadding(l, t, r, b);

        // Setup content description (used with talkback)
        closeButton.setContentDescription("Interstitial close button");

        // Size the close button from the insets and center it
        addView(closeButton, new FrameLayout.LayoutParams(
                PixelConverter.dpToPixels(activity, insets.size + insets.left + insets.right),
                PixelConverter.dpToPixels(activity, insets.size + insets.bottom),
                Gravity.CENTER)
        );

        //
        // A non-positive duration disables the fade-in
        //

        final long duration = (Long)AdsSettings.instance.flags.get(AdsFlag.CLOSE_BUTTON_FADE_IN_DURATION);
        // Returning here skips the alpha reset below, so the button shows at full opacity at once.
        if (duration <= 0) {
            return;
        }

        //
        // Setup close button animation
        //

        final boolean delay = (Boolean)AdsSettings.instance.flags.get(AdsFlag.CLOSE_BUTTON_DELAYED_CLICKS);
        CloseButtonFadeListener fadeListener = null;
        // The animation listener is attached only when this flag is true; otherwise it is null.
        if (delay) {
            fadeListener = new CloseButtonFadeListener(3, this);
        }

        // Show close button using a fade in animation
        closeButton.setAlpha(0f);
        closeButton.animate().alpha(1f).setDuration(duration).setListener(fadeListener);
    }

    // Execute here onClick event
    @Override
    public final void onClick(View v) {
        // Mark the interstitial as dismissed and close its activity
        if (listener != null) {
            // The listener is cast to InterstitialActivity. Result code 2 is set before the host
            // activity finishes.
            InterstitialActivity activity = (InterstitialActivity) listener;
            activity.resultCode = 2;
            activity.hostActivity.finish();
        }
    }
}
