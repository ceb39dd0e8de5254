// Stand-in for Firebase's RemoteMessage, read from the extras FCM delivers: "from", the
// notification's "gcm.notification.title"/"gcm.notification.body", and data (all other keys).
package b6;

import android.os.Bundle;

import java.util.Map;

import m.j_2;

public final class t_2 {
    public final Bundle h;
    private final j_2 data = new j_2();
    private final s_2 notification;

    public t_2(Bundle extras) {
        this.h = extras;
        // Data is every extra that is not one of FCM's reserved keys.
        for (String key : extras.keySet()) {
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.startsWith("from")
                    && !key.startsWith("collapse_key")) {
                this.data.put(key, extras.getString(key));
            }
        }
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        this.notification = title != null || body != null ? new s_2(title, body) : null;
    }

    /** The data payload. */
    public Map<String, String> b() {
        return this.data;
    }

    /** The notification payload, or null when the message has none. */
    public s_2 c() {
        return this.notification;
    }
}
