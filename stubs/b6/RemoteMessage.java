// Stand-in for Firebase's RemoteMessage, read from the extras FCM delivers: "from", the
// notification's "gcm.notification.title"/"gcm.notification.body", and data (all other keys).
package b6;

import android.os.Bundle;

import java.util.Map;

import m.SimpleArrayMap;

public final class RemoteMessage {
    public final Bundle bundle;
    private final SimpleArrayMap data = new SimpleArrayMap();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        this.bundle = extras;
        // Data is every extra that is not one of FCM's reserved keys.
        for (String key : extras.keySet()) {
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.startsWith("from")
                    && !key.startsWith("collapse_key")) {
                this.data.put(key, extras.getString(key));
            }
        }
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        this.notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return this.data;
    }

    /** Null when the message has no notification payload. */
    public Notification getNotification() {
        return this.notification;
    }

    /** Firebase's RemoteMessage.Notification: the title and body. */
    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
