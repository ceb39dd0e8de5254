package app.dialogs;

import android.content.Context;

/**
 * Target of DialogClickListener type 2: the context the support page is opened from.
 */
public final class DebugDialogHelper {
    /**
     * Kept as passed and held for the helper's whole lifetime.
     */
    public final Context context;

    public DebugDialogHelper(Context context) {
        this.context = context;
    }
}
