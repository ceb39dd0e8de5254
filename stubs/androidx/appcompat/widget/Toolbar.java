// Stand-in for appcompat's Toolbar: the framework Toolbar does the title, menu and navigation work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public boolean backInvokedCallbackEnabled;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only records the flag; appcompat also updates its back callback.
     */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
        this.backInvokedCallbackEnabled = enabled;
    }
}
