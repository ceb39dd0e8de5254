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

public class o_2 extends LinearLayout implements TextWatcher {
    // Suffix text, null when none
    public CharSequence w;
    public final ImageButton endIcon;
    public final ClearTextEndIconDelegate delegate;

    public o_2(Context context) {
        super(context);
        this.endIcon = new ImageButton(context);
        addView(this.endIcon);
        this.delegate = new ClearTextEndIconDelegate(this);
        this.delegate.r();
        this.endIcon.setImageResource(this.delegate.d());
        this.endIcon.setContentDescription(getResources().getText(this.delegate.c()));
        this.endIcon.setOnClickListener(this.delegate.f());
        this.endIcon.setOnFocusChangeListener(this.delegate.g());
    }

    // Adds the EditText before the icon and attaches it to the delegate.
    public void setEditText(EditText editText) {
        addView(editText, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this.delegate.e());
        this.delegate.m(editText);
    }

    public void setSuffixText(CharSequence text) {
        this.w = text;
        this.delegate.p(hasFocus());
    }

    // Detaches the delegate's listeners and lets it tear down.
    public void removeEndIcon() {
        this.endIcon.setOnClickListener(null);
        this.endIcon.setOnFocusChangeListener(null);
        if (this.delegate.i != null) {
            this.delegate.i.removeTextChangedListener(this);
            this.delegate.i.setOnFocusChangeListener(null);
        }
        this.delegate.s();
    }

    public boolean c() {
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
        this.delegate.a();
    }
}
