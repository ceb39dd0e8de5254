// Stand-in for appcompat's AlertDialog.Builder: collects AlertDialogParams and makes a framework
// AlertDialog from them.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import compat.AlertDialogParams;

public final class AlertDialogBuilder {
    public final AlertDialogParams params = new AlertDialogParams();
    private final Context context;
    private final int theme;

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * Returns a framework AlertDialog with only title, message and buttons; appcompat's create()
     * returns its own AlertDialog class.
     */
    public AlertDialog create() {
        AlertDialogParams p = this.params;
        return new AlertDialog.Builder(this.context, this.theme)
                .setTitle(p.title)
                .setMessage(p.message)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
                .setNeutralButton(p.neutralButtonText, p.neutralButtonListener)
                .create();
    }
}
