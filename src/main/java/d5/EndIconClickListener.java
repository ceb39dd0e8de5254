package d5;

import android.view.View;

/**
 * Click listener of the clear-text end icon. actionType 0 empties the delegate's EditText.
 */
public final class EndIconClickListener implements View.OnClickListener {

    public final ClearTextEndIconDelegate target;
    public final int actionType;

    public EndIconClickListener(ClearTextEndIconDelegate target, int type) {
        this.target = target;
        this.actionType = type;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                // The text watcher then hides the icon.
                this.target.editText.getText().clear();
                break;
        }
    }
}
