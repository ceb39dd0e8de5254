/*
 * Checks EndCompoundLayout's clear-text end icon and the ripple drawable RippleUtils builds, under
 * Robolectric. endIcon attaches an EditText to the layout and follows the icon through focus
 * changes, text edits and a click, idling the main looper 300 ms at a time so show and hide
 * animations can finish. ripple builds the drawable in two themes, reads its color from the
 * constant state by reflection, and checks the inset oval in its first layer.
 */
package d5;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.EditText;
import android.widget.ImageButton;
import app.ui.ripple.RippleUtils;
import com.evnelia.telanganajobalert.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ClearTextEndIconTest {
    private static void idle() {
        // Advances the clock by 300 ms, which runs the frames of the icon's show or hide
        // animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void endIcon() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        EndCompoundLayout layout = new EndCompoundLayout(a);
        a.setContentView(layout);
        EditText other = new EditText(a);
        // A second EditText gives focus somewhere to go, which hides the icon.
        a.addContentView(other, new EndCompoundLayout.LayoutParams(-2, -2));
        EditText edit = new EditText(a);
        edit.setText("hello");
        layout.setEditText(edit);
        ImageButton icon = layout.endIcon;
        // Text alone does not show the icon; the field must also have focus.
        assertFalse(layout.isEndIconVisible());
        edit.requestFocus();
        assertTrue(layout.isEndIconVisible());
        // Right after focus the icon is visible but at alpha 0 and scale 0.8, the start of its
        // fade and scale-in.
        assertEquals(0f, icon.getAlpha(), 0.01f);
        assertEquals(0.8f, icon.getScaleX(), 0.01f);
        idle();
        assertEquals(1f, icon.getAlpha(), 0);
        assertEquals(1f, icon.getScaleY(), 0);
        edit.append("!");
        // Typing while the icon is shown leaves it fully opaque instead of restarting the
        // animation.
        assertEquals(1f, icon.getAlpha(), 0);
        other.requestFocus();
        idle();
        assertFalse(layout.isEndIconVisible());
        edit.requestFocus();
        idle();
        assertTrue(layout.isEndIconVisible());
        // Clicking clears the text; the icon stays visible until the hide animation ends, then
        // hides because the text is empty.
        icon.performClick();
        assertEquals("", edit.getText().toString());
        assertTrue(layout.isEndIconVisible());
        idle();
        assertFalse(layout.isEndIconVisible());
    }

    private static RippleDrawable ripple(int theme) {
        return (RippleDrawable) RippleUtils.createRippleDrawable(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme), 7);
    }

    private static int color(RippleDrawable r) {
        return ((ColorStateList) ReflectionHelpers.getField(r.getConstantState(), "mColor")).getDefaultColor();
    }

    @Test
    public void ripple() {
        RippleDrawable r = ripple(R.style.AppTheme);
        // 0x33000000 is black at alpha 0x33, 51 of 255, about 20%.
        assertEquals(0x33000000, color(r));
        InsetDrawable inset = (InsetDrawable) r.getDrawable(0);
        GradientDrawable oval = (GradientDrawable) inset.getDrawable();
        assertEquals(GradientDrawable.OVAL, oval.getShape());
        inset.setBounds(0, 0, 100, 100);
        // The inset of 7 passed to createRippleDrawable comes off each side: bounds of 0..100 give
        // the oval 7..93.
        assertEquals(new Rect(7, 7, 93, 93), oval.getBounds());
        // Under the plain Material theme the ripple color is 0.
        assertEquals(0, color(ripple(android.R.style.Theme_Material)));
    }
}
