// Stand-in for appcompat's ActionBarDrawerToggle: the toolbar's navigation button opens and closes
// the start drawer, and its icon and description follow the drawer.
package compat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evnelia.telanganajobalert.R;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final Delegate delegate;
    public final Drawable drawable;
    public final int openDescRes = R.string.drawer_open;
    public final int closeDescRes = R.string.drawer_close;
    public boolean hasSynced;
    public boolean warnedNoNavIcon;

    /**
     * With no syncState here, this class puts the icon on the toolbar only on a drawer change.
     */
    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        this.delegate = new Delegate(toolbar);
        this.drawable = activity.getDrawable(R.drawable.drawer_toggle_icon);
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
            drawerLayout.setDrawerOpen(drawer, !DrawerLayout.isDrawerVisible(drawer));
        });
    }

    /**
     * The icon's level follows the drawer: 0 closed, 10000 open.
     */
    public void setPosition(float position) {
        // Level jumps straight between 0 and 10000; the library eases its arrow through every
        // slide offset.
        this.drawable.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerChanged(View drawerView, boolean open) {
        setPosition(open ? 1.0f : 0.0f);
        this.delegate.setActionBarUp(this.drawable, open ? this.closeDescRes : this.openDescRes);
    }

    /** Puts the toggle's icon on the toolbar's navigation button. */
    public static final class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isNavigationVisible() {
            return this.toolbar.getVisibility() == View.VISIBLE;
        }

        public void setActionBarUp(Drawable icon, int contentDescriptionRes) {
            this.toolbar.setNavigationIcon(icon);
            this.toolbar.setNavigationContentDescription(contentDescriptionRes);
        }
    }
}
