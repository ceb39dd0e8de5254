// Stand-in for androidx's NotificationCompat: the Builder fields and setters the messaging service
// uses, built into an android.app.Notification, and BigPictureStyle.
package x;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static final class BigPictureStyle {
        public IconCompat pictureIcon;
    }

    public static final class Builder {
        private final Context context;
        private final String channelId;
        private Bitmap largeIcon;
        private BigPictureStyle style;
        private boolean autoCancel;
        /** Holds the small icon, the time and the sound. */
        public final Notification notification = new Notification();
        public CharSequence contentTitle;
        public CharSequence contentText;
        public PendingIntent contentIntent;
        public int priority;
        public int color;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            this.notification.when = System.currentTimeMillis();
        }

        /** The text cut to 5120 characters, or null for null. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        /**
         * Unlike androidx, whose Builder setters return the Builder so calls can be chained, these
         * setters return nothing.
         */
        public void setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
        }

        public void setLargeIcon(Bitmap largeIcon) {
            this.largeIcon = largeIcon;
        }

        public void setSound(Uri sound) {
            this.notification.sound = sound;
        }

        public void setStyle(BigPictureStyle style) {
            this.style = style;
        }

        public Notification build() {
            // Uses the two-argument platform Builder, which needs API 26, while androidx
            // NotificationCompat also builds notifications on older versions.
            Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                    .setWhen(this.notification.when)
                    .setSmallIcon(this.notification.icon)
                    .setLargeIcon(this.largeIcon)
                    .setContentTitle(this.contentTitle)
                    .setContentText(this.contentText)
                    .setAutoCancel(this.autoCancel)
                    .setSound(this.notification.sound)
                    .setColor(this.color)
                    .setContentIntent(this.contentIntent)
                    .setPriority(this.priority);
            // Only a bitmap picture (IconCompat type 1) becomes a big picture here; any other icon
            // type drops the style.
            if (this.style != null && this.style.pictureIcon != null && this.style.pictureIcon.type == 1) {
                builder.setStyle(new Notification.BigPictureStyle().bigPicture((Bitmap) this.style.pictureIcon.object));
            }
            return builder.build();
        }
    }
}
