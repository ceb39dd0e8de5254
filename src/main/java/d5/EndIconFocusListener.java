package d5;

import android.view.View;

/**
 * Focus listener of the clear-text field and icon. actionType 0 animates the icon to the state
 * the delegate's shouldBeVisible() gives.
 */
public final class EndIconFocusListener implements View.OnFocusChangeListener {

    public final ClearTextEndIconDelegate target;
    public final int actionType;

    public EndIconFocusListener(ClearTextEndIconDelegate target, int type) {
        this.target = target;
        this.actionType = type;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (actionType) {
            case 0:
                // hasFocus is ignored and both views are rechecked, so focus moving from the field
                // to the icon keeps the icon shown.
                this.target.animateIcon(this.target.shouldBeVisible());
                break;
        }
    }
}
