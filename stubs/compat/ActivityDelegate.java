// Stand-in for appcompat's AppCompatDelegate: holds the activity's action bar, menu inflater and
// window callback.
package compat;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.MenuInflater;

public final class ActivityDelegate {
    public final Object host;
    public final WindowCallback windowCallback;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;

    ActivityDelegate(Activity host) {
        this.host = host;
        this.windowCallback = new WindowCallback(host);
    }

    /**
     * Makes a WindowActionBar when the theme asks for a decor action bar with a title.
     */
    public void initDecorActionBar() {
        TypedArray a = ((Activity) this.host).obtainStyledAttributes(
                new int[]{android.R.attr.windowNoTitle, android.R.attr.windowActionBar});
        if (!a.getBoolean(0, false) && a.getBoolean(1, false)) {
            this.actionBar = new WindowActionBar();
        }
        a.recycle();
    }

    /**
     * Rebuilds the options menu on the current bar, through the callback the bar registered.
     */
    public void invalidateMenu() {
        if (this.windowCallback.actionBarCallback != null) {
            this.windowCallback.actionBarCallback.run();
        }
    }

    /** Common type of the bars the delegate can hold. */
    public abstract static class ActionBar {
        public void release() {
        }
    }

    /** Links the activity with the bar that shows its menu. */
    public static final class WindowCallback {
        public final Activity activity;
        public Runnable actionBarCallback;

        WindowCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
