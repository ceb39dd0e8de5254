// Stand-in for appcompat's AlertController.AlertParams: what an alert dialog builder collects.
package compat;

import android.content.DialogInterface;

/**
 * Lacks AlertParams' icon, item list and custom view fields.
 */
public final class AlertDialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
}
