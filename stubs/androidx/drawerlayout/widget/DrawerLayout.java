// Stand-in for androidx's DrawerLayout: children with a layout_gravity are drawers, shown when
// open and gone when closed; listeners hear each change.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    public List<DrawerListener> listeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears a drawer open or close. */
    public interface DrawerListener {
        void onDrawerChanged(View drawerView, boolean open);
    }

    /**
     * Any set gravity counts here, even center; androidx treats only a left or right (start or
     * end) gravity as a drawer.
     */
    private static boolean isDrawer(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity != -1;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
        }
    }

    /**
     * The drawer at this gravity, START and END resolved with the layout direction, or null.
     */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && (Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public static boolean isDrawerVisible(View drawer) {
        return isDrawerOpen(drawer);
    }

    public void setDrawerOpen(View drawer, boolean open) {
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (this.listeners != null) {
            for (DrawerListener listener : this.listeners) {
                listener.onDrawerChanged(drawer, open);
            }
        }
    }

    public void closeDrawers() {
        closeDrawers(false);
    }

    /** Closes every open drawer, peeking or not; the change is immediate. */
    public void closeDrawers(boolean peekingOnly) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && isDrawerOpen(child)) {
                setDrawerOpen(child, false);
            }
        }
    }
}
