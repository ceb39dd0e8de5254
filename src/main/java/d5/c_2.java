package d5;

import android.view.View;

/**
 * Focus listener of the clear-text field and icon. actionType 0 animates the icon to the state
 * the delegate's u() gives.
 */
public final class c_2 implements View.OnFocusChangeListener {

    public final e_2 target;
    public final int actionType;

    public c_2(e_2 target, int type) {
        this.target = target;
        this.actionType = type;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (actionType) {
            case 0:
                this.target.t(this.target.u());
                break;
        }
    }
}
