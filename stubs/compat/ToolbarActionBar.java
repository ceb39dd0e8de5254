// Stand-in for appcompat's ToolbarActionBar: shows the title and the activity's options menu on a
// Toolbar.
package compat;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionBar extends ActivityDelegate.ActionBar {
    /** Rebuilds the options menu on the toolbar. */
    public final Runnable menuInvalidator;
    private final Toolbar toolbar;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, ActivityDelegate.WindowCallback windowCallback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(windowCallback.activity::onOptionsItemSelected);
        this.menuInvalidator = () -> {
            Menu menu = toolbar.getMenu();
            menu.clear();
            windowCallback.activity.onCreateOptionsMenu(menu);
        };
    }

    @Override
    public void release() {
        this.toolbar.getMenu().clear();
        this.toolbar.setOnMenuItemClickListener(null);
    }
}
