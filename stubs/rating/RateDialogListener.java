// Stand-in for the rating library's other buttons: 0 reminds later, 1 stops later prompts.
package rating;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.evnelia.telanganajobalert.MainActivity;

public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public RateDialogListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("android_rate_pref_file", 0).edit();
        switch (this.type) {
            case 0:
                editor.putLong("android_rate_remind_interval", System.currentTimeMillis());
                break;
            case 1:
                editor.putBoolean("android_rate_is_agree_show_dialog", false);
                break;
        }
        editor.apply();
    }
}
