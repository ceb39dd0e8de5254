/*
 * Launches MainActivity under Robolectric against chosen remote-config values and
 * SharedPreferences, and checks the update, notification-permission and rate prompts, the toasts
 * and intents their buttons produce, and the defaults reported at start. reset clears the active
 * config map and any rate dialog options before each test. launch resets Robolectric's record of
 * shown dialogs, builds the activity and idles the main looper, so shown() sees only dialogs from
 * the latest launch. Preferences persist between launches within a test, so tests clear or set the
 * RATER, MyPrefsFile and android_rate_pref_file files between launches to select the case they
 * check.
 */
package com.evnelia.telanganajobalert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.dialogs.Callback;
import app.dialogs.DebugDialogHelper;
import app.dialogs.DialogClickListener;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import rating.RateHelper;
import remoteconfig.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndPromptsTest {
    /**
     * Dialog titles and toast texts that the prompts are matched against.
     */
    static final String NOTIF = "android.permission.POST_NOTIFICATIONS", UPDATE = "New App Version is Available",
            PERM = "Job Alerts Permission Needed", RATE = "Rate this app",
            SETTINGS = "Please Enable Notifications for Fast Job Alerts in Phone's Settings";
    static final int POS = AlertDialog.BUTTON_POSITIVE, NEG = AlertDialog.BUTTON_NEGATIVE, NEU = AlertDialog.BUTTON_NEUTRAL;
    static final String[] P = {NOTIF};
    Application app;
    AppConfig config = AppConfig.getInstance();

    @Before
    public void reset() {
        config.remoteConfig.active.clear();
        // RateHelper.instance is static and outlives a single test; it is null until something has
        // created it.
        if (RateHelper.instance != null) RateHelper.instance.dialogOptions = null;
        app = RuntimeEnvironment.getApplication();
    }

    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    MainActivity launch() {
        ShadowDialog.reset();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Returns the first still-showing dialog with this title, or null; "" + turns the CharSequence
     * title, even a null one, into a String, and every shown dialog is cast to AlertDialog.
     */
    AlertDialog shown(String title) {
        for (var d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && title.equals("" + shadowOf((AlertDialog) d).getTitle())) return (AlertDialog) d;
        return null;
    }

    /**
     * Idles after the click so any work it posts has run before the caller checks toasts, intents
     * or preferences.
     */
    void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void appStartSetsDefaultsAndReportsFetch() {
        // Key and expected value in pairs; with the active map cleared, config.getString must
        // return each default.
        String[] kv = {"admob_status", "on", "interstitial_frequency", "5", "version", "1.0", "is_update", "false",
                "fbads_status", "off", "interstitial_delay", "1500", "nl_openintent", "jobportal.example",
                "notification_url_openintent", "off",
                "update_url", "https://play.google.com/store/apps/details?id=" + app.getPackageName()};
        // Steps by two, with the key as the assertion message so a failure names the setting.
        for (int i = 0; i < kv.length; i += 2) assertEquals(kv[i], kv[i + 1], config.getString(kv[i]));
        // The remote-config fetch must be logged, reporting that nothing was updated.
        assertTrue(ShadowLog.getLogsForTag("RemoteConfig").stream()
                .anyMatch(l -> l.msg.contains("updated: false")));
    }

    @Test
    public void updatePromptButtons() {
        shadowOf(app).grantPermissions(NOTIF);
        config.remoteConfig.active.put("is_update", "true");
        config.remoteConfig.active.put("version", "2.0");
        var rater = prefs("RATER");
        launch();
        // Showing the update prompt stamps displayedTime, which must fall within the last minute.
        assertTrue(System.currentTimeMillis() - rater.getLong("displayedTime", 0) < 60000);
        // Positive opens update_url with ACTION_VIEW, shows the Play Store toast and sets NO
        // THANKS.
        click(shown(UPDATE), POS);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(config.getString("update_url"), i.getDataString());
        assertTrue(ShadowToast.showedToast("Opening Play Store..."));
        assertTrue(rater.getBoolean("NO THANKS", false));

        // RATER is cleared before each further launch so the prompt shows again.
        rater.edit().clear().commit();
        launch();
        // Negative starts nothing and leaves NO THANKS false.
        click(shown(UPDATE), NEG);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(rater.getBoolean("NO THANKS", false));
        rater.edit().clear().commit();
        launch();
        // Neutral starts nothing but sets NO THANKS.
        click(shown(UPDATE), NEU);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(rater.getBoolean("NO THANKS", false));

        rater.edit().clear().commit();
        // checkActivities(true) makes starting an unresolvable intent fail, so Positive takes the
        // not-available path: a toast, with NO THANKS still set.
        shadowOf(app).checkActivities(true);
        launch();
        click(shown(UPDATE), POS);
        assertEquals("app store is not available", toast());
        assertTrue(rater.getBoolean("NO THANKS", false));
    }

    @Test
    public void updatePromptOnlyForNewVersionAndAtMostDailyOrWeekly() {
        shadowOf(app).grantPermissions(NOTIF);
        var active = config.remoteConfig.active;
        active.put("version", "2.0");
        // Without is_update the prompt never shows, even for a newer version.
        launch();
        assertNull(shown(UPDATE));
        active.put("is_update", "true");
        // is_update alone is not enough; version 1.0, the default, gives no prompt either.
        active.put("version", "1.0");
        launch();
        assertNull(shown(UPDATE));
        active.put("version", "2.0");
        // Each row is {NO THANKS set, hours since last display}: without NO THANKS the prompt
        // returns after a day (23 no, 25 yes), with it after a week (144, six days, no; 192, eight
        // days, yes).
        for (long[] c : new long[][] {{0, 23}, {0, 25}, {1, 144}, {1, 192}}) {
            prefs("RATER").edit().putBoolean("NO THANKS", c[0] == 1)
                    .putLong("displayedTime", System.currentTimeMillis() - c[1] * 3600000L).commit();
            launch();
            assertEquals(c[1] == 25 || c[1] == 192, shown(UPDATE) != null);
        }
    }

    @Test
    public void notificationPermissionPromptAndResults() {
        var my = prefs("MyPrefsFile");
        MainActivity a = launch();
        // Positive requests POST_NOTIFICATIONS with request code 1.
        click(shown(PERM), POS);
        var r = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, r.requestCode);
        assertArrayEquals(P, r.requestedPermissions);
        // -1 is PERMISSION_DENIED and gives the "not given" toast.
        a.onRequestPermissionsResult(1, P, new int[] {-1});
        assertEquals("Permission Not Given. Click 'Allow' Next Time for Fast Job Alerts", toast());
        a.onRequestPermissionsResult(1, P, new int[0]);
        a.onRequestPermissionsResult(2, P, new int[] {-1});
        // The count reads 2 after these results, including the empty result array and the one for
        // request code 2.
        assertEquals(2, my.getInt("permissionRequestCount", 0));
        // 0 is PERMISSION_GRANTED; the thanks toast follows and the count is unchanged.
        a.onRequestPermissionsResult(1, P, new int[] {0});
        assertEquals("Thanks. You will now receive Fast Job Alerts.", toast());
        assertEquals(2, my.getInt("permissionRequestCount", 0));
        launch();
        // While the permission is still missing, the next launch prompts again.
        assertNotNull(shown(PERM));

        // With the count at 3 and toastCount at 19, launch shows the settings toast instead of the
        // dialog and raises the counters to 20 and 4.
        my.edit().putInt("permissionRequestCount", 3).putInt("toastCount", 19).commit();
        launch();
        assertNull(shown(PERM));
        assertTrue(ShadowToast.showedToast(SETTINGS));
        assertEquals(20, my.getInt("toastCount", 0));
        assertEquals(4, my.getInt("permissionRequestCount", 0));
        ShadowToast.reset();
        // With the counters now at 20 and 4, the next launch shows no settings toast.
        launch();
        assertFalse(ShadowToast.showedToast(SETTINGS));
        // With the count back at 3, a denial shows the settings toast in place of the "not given"
        // one.
        my.edit().putInt("permissionRequestCount", 3).commit();
        a.onRequestPermissionsResult(1, P, new int[] {-1});
        assertEquals(SETTINGS, toast());

        shadowOf(app).grantPermissions(NOTIF);
        my.edit().clear().commit();
        // Once granted, launch shows no prompt and leaves the cleared count at 0.
        launch();
        assertNull(shown(PERM));
        assertEquals(0, my.getInt("permissionRequestCount", 0));
    }

    /**
     * Stores the launch count, an install date `installed` days ago and a reminder stamp
     * `reminded` days ago (0 for none), then launches.
     */
    SharedPreferences rate(int launches, int installed, int reminded) {
        long now = System.currentTimeMillis(), day = 86400000L;
        var rp = prefs("android_rate_pref_file");
        rp.edit().clear().putInt("android_rate_launch_times", launches).putLong("android_rate_install_date", now - installed * day)
                .putLong("android_rate_remind_interval", reminded > 0 ? now - reminded * day : 0).commit();
        launch();
        return rp;
    }

    @Test
    public void ratePromptAfterTenLaunchesAndFiveDays() {
        shadowOf(app).grantPermissions(NOTIF);
        // 9 stored launches show the prompt while 8 do not (below), so the launch made here counts
        // toward the ten; 6 days exceeds the five.
        var rp = rate(9, 6, 0);
        click(shown(RATE), POS);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        launch();
        assertNull(shown(RATE));

        rate(9, 6, 0);
        // Neutral stamps the reminder time with now, so the next launch shows nothing.
        click(shown(RATE), NEU);
        assertTrue(System.currentTimeMillis() - rp.getLong("android_rate_remind_interval", 0) < 60000);
        launch();
        assertNull(shown(RATE));

        // A reminder 11 days old lets the prompt back; Negative then stops it on later launches.
        rate(20, 30, 11);
        click(shown(RATE), NEG);
        launch();
        assertNull(shown(RATE));

        // Each row misses one condition: 8 launches, 4 days since install, or a reminder only 9
        // days old.
        for (int[] c : new int[][] {{8, 6, 0}, {9, 4, 0}, {20, 30, 9}}) {
            rate(c[0], c[1], c[2]);
            assertNull(shown(RATE));
        }
    }

    @Test
    public void dialogClickListenerTypes() {
        // Type 0 records the clicked button (2 here) in the AtomicInteger.
        AtomicInteger chosen = new AtomicInteger(-1);
        new DialogClickListener(0, chosen).onClick(null, 2);
        assertEquals(2, chosen.get());
        boolean[] ran = {false};
        // Type 1 runs the Callback.
        new DialogClickListener(1, (Callback) () -> ran[0] = true).onClick(null, 0);
        assertTrue(ran[0]);
        // Type 2 with DebugDialogHelper opens the Ad Manager help page with ACTION_VIEW.
        new DialogClickListener(2, new DebugDialogHelper(app)).onClick(null, 0);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push", i.getDataString());
        // When no activity can handle the page, the click starts nothing and no exception reaches
        // the caller.
        shadowOf(app).checkActivities(true);
        new DialogClickListener(2, new DebugDialogHelper(app)).onClick(null, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
