// Stand-in for androidx.core's ContextCompat: permission checks and colours from a context.
package contextutil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Process;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static ColorStateList resolveColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
