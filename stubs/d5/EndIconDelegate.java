// Stand-in for Material's end-icon delegate base (EndIconDelegate): the hooks a text field's
// end layout calls, with no-op defaults.
package d5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public abstract class EndIconDelegate {
    // The layout whose end icon shows, the end layout itself and its end icon view
    public final EndCompoundLayout textInputLayout;
    public final EndCompoundLayout endLayout;
    public final ImageButton endIconView;

    public EndIconDelegate(EndCompoundLayout endLayout) {
        // Same object as endLayout here; Material gives the enclosing TextInputLayout.
        this.textInputLayout = endLayout;
        this.endLayout = endLayout;
        this.endIconView = endLayout.endIcon;
    }

    public void afterEditTextChanged() {
    }

    public int getIconContentDescriptionResId() {
        return 0;
    }

    public int getIconDrawableResId() {
        return 0;
    }

    public View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return null;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getOnIconViewFocusChangeListener() {
        return null;
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void onSuffixVisibilityChanged(boolean visible) {
    }

    public void setUp() {
    }

    public void tearDown() {
    }
}
