package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.evnelia.telanganajobalert.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

import remoteconfig.AppConfig;

/**
 * OnClickListener common to dialogs and alerts
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * actionType sets how target is cast on click: 0 AtomicInteger, 1 Callback, 2
     * DebugDialogHelper, and any other value MainActivity. A target of another type throws
     * ClassCastException.
     */
    public final int actionType;
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.actionType = type;
        this.target = target;
    }

    // Execute here onClick event
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(actionType) {
            case 0:
                // Save which option was selected from button list
                ((AtomicInteger)target).set(which);
                break;
            case 1:
                // Execute generic callback
                ((Callback)target).invoke();
                break;
            case 2:
                // Open the support page in the browser
                BrowserUtils.openInBrowser(
                        ((DebugDialogHelper)target).context,
                        Uri.parse(
                                "https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            default:
                // Open the update url on the positive button
                switch (which) {
                    // The positive button falls through to the neutral ("No, Thanks") case, so both
                    // store the preference. Negative ("Later") and list clicks store nothing.
                    case DialogInterface.BUTTON_POSITIVE:
                        try {
                            final String uri = AppConfig.getInstance().getString("update_url");
                            ((MainActivity) target).startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(
                                        Intent.FLAG_ACTIVITY_NO_HISTORY
                                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
                            final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                // The toast is shown only on API 21 and above.
                                Toast.makeText(((MainActivity) target).getBaseContext(),
                                        "Opening Play Store...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ActivityNotFoundException anfe) {
                            // When no activity can open the URL, the preference is still stored by
                            // the fall-through.
                            Toast.makeText(((MainActivity) target).getBaseContext(),
                                    "app store is not available", Toast.LENGTH_SHORT).show();
                        }
                        // break is omitted on purpose
                    case DialogInterface.BUTTON_NEUTRAL:
                        // Store the "NO THANKS" preference
                        SharedPreferences.Editor editor = ((MainActivity)target)
                                .getSharedPreferences("RATER", 0).edit();
                        // apply() writes asynchronously. Mode 0 makes the "RATER" file private to
                        // the app.
                        editor.putBoolean("NO THANKS", true);
                        editor.apply();
                }
        }
    }
}
