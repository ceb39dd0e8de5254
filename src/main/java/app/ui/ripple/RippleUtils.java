package app.ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.evnelia.telanganajobalert.R;

import contextutil.ColorResolver;

import util.AppUtils;

/**
 * Builds circular ripple drawables.
 */
public abstract class RippleUtils {

    /**
     * Creates a ripple drawable over an oval shape inset by the given amount on every side.
     */
    public static Drawable createRippleDrawable(final Context context, final int radius) {
        // The radius is used as the inset on every side of the oval, not as the oval's radius.
        return buildRippleDrawable(context, radius);
    }

    /**
     * Builds a ripple drawable over an inset oval, colored with the theme's highlight color.
     */
    private static Drawable buildRippleDrawable(final Context context, final int radius) {
        //
        // Create the backgroundDrawable which is an inset oval shape
        //

        // Use a white shape because it will be color with the ripple color
        final GradientDrawable shapeDrawable =
                new GradientDrawable();
        // With no mask layer, the ripple is clipped to the opaque area of this content layer, so
        // the fill color only has to be opaque.
        shapeDrawable.setColor(Color.WHITE);
        shapeDrawable.setShape(GradientDrawable.OVAL);

        // The inset drawable with insets of 'radius'
        final Drawable backgroundDrawable = new InsetDrawable(shapeDrawable,
                radius, radius, radius, radius);

        //
        // Create the ripple color
        //

        final ColorStateList rippleColorList;
        ColorStateList rippleColor = null;
        final TypedValue typedValue = AppUtils.resolveAttribute(
                context,
                R.attr.colorControlHighlight);
        if (typedValue != null) {
            // A nonzero resourceId means the attribute points to a resource, which may be a color
            // selector. Otherwise data holds the raw ARGB color.
            if (typedValue.resourceId != 0) {
                // resource id
                rippleColor = ColorResolver.resolveColorStateList(context, typedValue.resourceId);
            } else {
                // single color value of highlight color
                rippleColor = ColorStateList.valueOf(typedValue.data);
            }
        }

        // If the attribute cannot be resolved, the ripple falls back to transparent and so stays
        // invisible.
        if (rippleColor != null) {
            rippleColorList = rippleColor;
        } else {
            // fall back to a transparent color
            rippleColorList = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        //
        // Create the ripple as a RippleDrawable
        //

        return new RippleDrawable(
                rippleColorList,
                null,
                backgroundDrawable);
    }

}
