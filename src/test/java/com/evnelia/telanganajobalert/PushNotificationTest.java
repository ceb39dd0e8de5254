/*
 * Drives the app's Firebase messaging service under Robolectric with hand-built MESSAGING_EVENT
 * intents and checks the one notification it posts. push clears earlier notifications, starts
 * MyFirebaseMessagingService with the intent, idles the main looper, then requires exactly one
 * notification before returning it. setUp empties the active remote-config map and grants
 * POST_NOTIFICATIONS before every test, so each test starts from the same state. tapOpensLink
 * follows the tap intent into MainActivity, and picture serves a PNG from a local HTTP server to
 * test the image extra.
 */
package com.evnelia.telanganajobalert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import remoteconfig.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * Used both as the default link extra in push and as the URL the tap must open.
     */
    static final String LINK = "https://jobportal.example/ssc-vacancy-ssc-jobs/";
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager nm = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        AppConfig.getInstance().remoteConfig.active.clear();
        // POST_NOTIFICATIONS is the runtime permission Android requires from API 33 to post
        // notifications.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    private Notification push(String image) {
        return push(image, LINK);
    }

    private Notification push(String image, String link) {
        // Without this, a second push in the same test would find two notifications and fail the
        // size check below.
        nm.cancelAll();
        Intent i = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "123")
                .putExtra("gcm.notification.title", "New jobs").putExtra("gcm.notification.body", "SSC posts")
                .putExtra("link", link);
        // With a null image the extra is left out entirely, which is the no-picture path
        // tapOpensLink checks.
        if (image != null) i.putExtra("image", image);
        Robolectric.buildService(MyFirebaseMessagingService.class, i).create().startCommand(0, 1);
        // Runs the work the service posted to the main looper, so the notification exists before
        // it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void tapOpensLink() {
        Notification n = push(null);
        assertEquals("All", n.getChannelId());
        assertEquals("New jobs", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("SSC posts", n.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_AUTO_CANCEL must be set so tapping the notification also dismisses it.
        assertNotEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        // The shadow exposes the Intent wrapped in the PendingIntent, which is what the tap would
        // deliver to MainActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(LINK, tap.getStringExtra("LINK"));
        // The switch is turned on before the activity is built, and the WebView must then have
        // loaded LINK.
        AppConfig.getInstance().remoteConfig.active.put("notification_url_openintent", "on");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LINK, shadowOf(a.webView).getLastLoadedUrl());

        // The first notification's tap intent must still carry LINK after a newer push, so each
        // notification's PendingIntent keeps its own extras instead of taking the next one's.
        String newer = "https://jobportal.example/bank-jobs/";
        push(null, newer);
        assertEquals(LINK, shadowOf(n.contentIntent).getSavedIntent().getStringExtra("LINK"));
    }

    @Test
    public void picture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×3 PNG, so the downloaded picture can be told apart by its width and height.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back into base below.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            boolean ok = x.getRequestURI().getPath().equals("/p.png");
            // A length of -1 sends the 404 with no body; any path other than /p.png is a 404.
            x.sendResponseHeaders(ok ? 200 : 404, ok ? png.size() : -1);
            if (ok) x.getResponseBody().write(png.toByteArray());
            x.close();
        });
        s.start();
        try {
            String base = "http://127.0.0.1:" + s.getAddress().getPort();
            Bitmap b = push(base + "/p.png").extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
            assertEquals(4, b.getWidth());
            assertEquals(3, b.getHeight());
            // A failed image download must still post the notification with its title and no
            // picture.
            Notification n = push(base + "/none.png");
            assertEquals("New jobs", n.extras.getString(Notification.EXTRA_TITLE));
            assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        } finally {
            // Stopping in finally releases the port even when an assertion above fails.
            s.stop(0);
        }
    }
}
