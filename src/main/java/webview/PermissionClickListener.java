package webview;

import android.Manifest;
import android.content.DialogInterface;

import com.evnelia.telanganajobalert.MainActivity;

/**
 * OK of the notification permission dialog: asks Android for POST_NOTIFICATIONS with request
 * code 1, answered in MainActivity.onRequestPermissionsResult.
 */
public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // POST_NOTIFICATIONS exists from API 33. Request code 1 must match the code checked in
        // onRequestPermissionsResult.
        this.activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
    }
}
