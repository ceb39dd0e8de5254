// Stand-in for the rating library's OK button: opens the store page and stops later prompts.
package rating;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.dialogs.DialogClickListener;

import com.evnelia.telanganajobalert.MainActivity;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final DialogClickListener options;
    public final MainActivity activity;

    public PositiveClickListener(DialogClickListener options, MainActivity activity) {
        this.options = options;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + this.activity.getPackageName())));
        this.activity.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (this.options != null) {
            this.options.onClick(dialog, which);
        }
    }
}
