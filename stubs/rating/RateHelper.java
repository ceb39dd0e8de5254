// Stand-in for the rating library's entry point: the prompt thresholds and the context whose
// preferences they are read from.
package rating;

import android.content.Context;

import app.dialogs.DialogClickListener;

public final class RateHelper {
    public static RateHelper instance;
    public Context context;
    public int installDays;
    public int launchTimes;
    public int remindInterval;
    public DialogClickListener dialogOptions;

    /** The one helper, bound to the given context's application on every call. */
    public static RateHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RateHelper();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }
}
