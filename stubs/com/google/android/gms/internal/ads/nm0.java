// Stand-in for appcompat's AlertDialog.Builder: collects AlertDialogParams and makes a framework
// AlertDialog from them.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import compat.AlertDialogParams;

public final class nm0 {
    public final AlertDialogParams j = new AlertDialogParams();
    private final Context context;
    private final int theme;

    public nm0(Context context) {
        this(context, 0);
    }

    public nm0(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public AlertDialog d() {
        AlertDialogParams p = this.j;
        return new AlertDialog.Builder(this.context, this.theme)
                .setTitle(p.title)
                .setMessage(p.message)
                .setPositiveButton(p.positiveButtonText, p.positiveButtonListener)
                .setNegativeButton(p.negativeButtonText, p.negativeButtonListener)
                .setNeutralButton(p.neutralButtonText, p.neutralButtonListener)
                .create();
    }
}
