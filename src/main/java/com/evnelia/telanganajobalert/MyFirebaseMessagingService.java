/*
 * Turns each incoming push message into a system notification. The data map supplies an optional
 * "link" and "image". The image is downloaded on the calling thread into iconBitmap, which then
 * serves as both the large icon and the expanded picture. Tapping the notification opens
 * MainActivity with the link as the LINK extra. The notification is posted under a timestamp-based
 * ID, and a runnable is then handed to the main thread.
 */
package com.evnelia.telanganajobalert;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.ReleaseIconRunnable;
import androidx.core.graphics.drawable.IconCompat;

import b6.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import m.SimpleArrayMap;

import x.NotificationCompat;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Holds the image for the current message only; it is overwritten on every message and is null
     * when there is no image or the download fails.
     */
    public Bitmap iconBitmap;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessageService", "From: " + remoteMessage.bundle.getString("from"));

        // Check if message contains a data payload.
        if (((SimpleArrayMap) remoteMessage.getData()).size > 0) {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().body);
        }

        // Gets data from message (Key - Value)
        SimpleArrayMap data = (SimpleArrayMap) remoteMessage.getData();
        // Null when the data has no "link" key. Objects.hashCode(null) is 0, so every link-less
        // message shares request code 0.
        String notificationUrl = data.getOrDefault("link", null);

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages throw a NullPointerException here, so no notification is shown for
        // them.
        Objects.requireNonNull(notification);

        String messageBody = notification.body;
        Log.d("FirebaseMessageService", "Message Notification Body: " + messageBody);

        String messageTitle = notification.title;
        Log.d("FirebaseMessageService", "Message Notification Title: " + messageTitle);

        Log.d("FirebaseMessageService", "Message Notification notificationUrl: " + notificationUrl);
        String imageUrl = ((SimpleArrayMap) remoteMessage.getData()).getOrDefault("image", null);

        Bitmap bitmap = null;
        try {
            // A null or bad imageUrl throws here, and so does a failed connection; the catch below
            // swallows it and leaves bitmap null. decodeStream also returns null for data it
            // cannot decode.
            URL imageURL = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) imageURL.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.iconBitmap = bitmap;

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared so the
        // existing instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("LINK", notificationUrl);
        // The request code comes from the link, so each link gets a PendingIntent of its own and
        // FLAG_UPDATE_CURRENT replaces extras only for the same link.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Objects.hashCode(notificationUrl), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Create NotificationManager instance and other settings
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; the manager keeps one channel per ID, so recreating
        // "All" on every message does not add duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelDescription = "All Notification";
            NotificationChannel notificationChannel = new NotificationChannel("All", "All_Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Channel id must match the one created above.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "All");
        notificationBuilder.setLargeIcon(this.iconBitmap);
        // Sets the small icon directly on the wrapped Notification.
        notificationBuilder.notification.icon = R.drawable.telangana_job_firebase_icon;
        notificationBuilder.contentTitle = NotificationCompat.Builder.limitCharSequenceLength(messageTitle);
        notificationBuilder.contentText = NotificationCompat.Builder.limitCharSequenceLength(messageBody);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        IconCompat picture = null;
        if (this.iconBitmap != null) {
            // Type 1 is IconCompat's bitmap type, with object holding the bitmap; without an
            // image, pictureIcon stays null.
            picture = new IconCompat(1);
            picture.object = this.iconBitmap;
        }
        bigPictureStyle.pictureIcon = picture;
        notificationBuilder.setStyle(bigPictureStyle);
        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.color = Color.parseColor("#FFD600");
        notificationBuilder.contentIntent = pendingIntent;
        // 1 is the high priority level, which takes effect below API 26, where channel importance
        // does not apply.
        notificationBuilder.priority = 1;
        Date now = new Date();
        // The ID is formatted as day, hour, minute and second, so the 7th at 14:05:09 gives
        // "07140509", which parses to 7140509. The largest value, 31235959, fits in an int, and
        // two messages within the same second share an ID, so the later replaces the earlier.
        int notificationID = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(now));
        notificationManager.notify(notificationID, notificationBuilder.build());

        // Runs on the main thread once the notification has been posted, not on the thread
        // delivering the message.
        new Handler(Looper.getMainLooper()).post(new ReleaseIconRunnable(27, this));
    }
}
