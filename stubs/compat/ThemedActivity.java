// Stand-in for appcompat's AppCompatActivity: an Activity that keeps an ActivityDelegate for its
// action bar and menu inflater.
package compat;

import android.app.Activity;
import android.view.MenuInflater;

public class ThemedActivity extends Activity {
    private ActivityDelegate delegate;

    public ActivityDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new ActivityDelegate(this);
        }
        return this.delegate;
    }

    @Override
    public MenuInflater getMenuInflater() {
        ActivityDelegate delegate = getDelegate();
        if (delegate.menuInflater == null) {
            delegate.menuInflater = new MenuInflater(this);
        }
        return delegate.menuInflater;
    }
}
