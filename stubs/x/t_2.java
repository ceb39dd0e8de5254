// Stand-in for androidx's NotificationCompat.Builder: the fields and setters the messaging service
// uses, built into an android.app.Notification.
package x;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public final class t_2 {
    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private r_2 style;
    private boolean autoCancel;
    /** Holds the small icon, the time and the sound. */
    public final Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j;
    public int o;

    public t_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.s.when = System.currentTimeMillis();
    }

    /** The text cut to 5120 characters, or null for null. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void c(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void d(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void e(Uri sound) {
        this.s.sound = sound;
    }

    public void f(r_2 style) {
        this.style = style;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
                .setWhen(this.s.when)
                .setSmallIcon(this.s.icon)
                .setLargeIcon(this.largeIcon)
                .setContentTitle(this.e)
                .setContentText(this.f)
                .setAutoCancel(this.autoCancel)
                .setSound(this.s.sound)
                .setColor(this.o)
                .setContentIntent(this.g)
                .setPriority(this.j);
        if (this.style != null && this.style.b != null && this.style.b.type == 1) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture((Bitmap) this.style.b.b));
        }
        return builder.build();
    }
}
