// Stand-in for Material's end-icon delegate base (EndIconDelegate): the hooks a text field's
// end layout calls, with no-op defaults.
package d5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public abstract class p {
    // The layout whose end icon shows, the end layout itself and its end icon view
    public final o_2 a;
    public final o_2 b;
    public final ImageButton d;

    public p(o_2 endLayout) {
        this.a = endLayout;
        this.b = endLayout;
        this.d = endLayout.endIcon;
    }

    // Text changed
    public void a() {
    }

    // Content description
    public int c() {
        return 0;
    }

    // Icon drawable
    public int d() {
        return 0;
    }

    // EditText focus listener
    public View.OnFocusChangeListener e() {
        return null;
    }

    // Icon click listener
    public View.OnClickListener f() {
        return null;
    }

    // Icon focus listener
    public View.OnFocusChangeListener g() {
        return null;
    }

    // EditText attached
    public void m(EditText editText) {
    }

    // Suffix visibility changed
    public void p(boolean visible) {
    }

    // Set-up
    public void r() {
    }

    // Tear-down
    public void s() {
    }
}
