// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener.
package v4;

import android.view.MenuItem;

public interface OnNavigationItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem menuItem);
}
