// Stand-in for Material TextInputLayout's end part (EndCompoundLayout): holds the EditText and the
// clear-text end icon and drives its ClearTextEndIconDelegate.
package d5;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class EndCompoundLayout extends LinearLayout implements TextWatcher {
    // Null when there is none
    public CharSequence suffixText;
    public final ImageButton endIcon;
    public final ClearTextEndIconDelegate delegate;

    public EndCompoundLayout(Context context) {
        super(context);
        this.endIcon = new ImageButton(context);
        addView(this.endIcon);
        // The delegate is always the clear-text one, where Material picks it by end icon mode,
        // such as password toggle, dropdown or custom.
        this.delegate = new ClearTextEndIconDelegate(this);
        this.delegate.setUp();
        this.endIcon.setImageResource(this.delegate.getIconDrawableResId());
        this.endIcon.setContentDescription(getResources().getText(this.delegate.getIconContentDescriptionResId()));
        this.endIcon.setOnClickListener(this.delegate.getOnIconClickListener());
        this.endIcon.setOnFocusChangeListener(this.delegate.getOnIconViewFocusChangeListener());
    }

    // Adds the EditText before the icon and attaches it to the delegate.
    public void setEditText(EditText editText) {
        addView(editText, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this.delegate.getOnEditTextFocusChangeListener());
        this.delegate.onEditTextAttached(editText);
    }

    public void setSuffixText(CharSequence text) {
        this.suffixText = text;
        // Passes the layout's focus, where Material passes whether the suffix text is shown.
        this.delegate.onSuffixVisibilityChanged(hasFocus());
    }

    // Detaches the delegate's listeners and lets it tear down.
    public void removeEndIcon() {
        this.endIcon.setOnClickListener(null);
        this.endIcon.setOnFocusChangeListener(null);
        if (this.delegate.editText != null) {
            this.delegate.editText.removeTextChangedListener(this);
            this.delegate.editText.setOnFocusChangeListener(null);
        }
        this.delegate.tearDown();
    }

    public boolean isEndIconVisible() {
        return this.endIcon.getVisibility() == View.VISIBLE;
    }

    public void setEndIconVisible(boolean visible) {
        this.endIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.delegate.afterEditTextChanged();
    }
}
