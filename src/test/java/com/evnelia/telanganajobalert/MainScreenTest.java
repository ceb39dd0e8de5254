/*
 * Robolectric tests of the main screen: the start page, links passed in from a notification, the
 * drawer items, the toolbar menu, back handling, pull-to-refresh and the progress bar. Before each
 * test the remote values are cleared and the notification permission is granted. Each launch
 * builds a fresh activity from an intent that may carry a LINK extra, then runs the main looper so
 * toasts and started activities can be checked. Some tests register a fake browser to change how
 * view intents resolve.
 */
package com.evnelia.telanganajobalert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.Toolbar;

import com.google.android.gms.internal.ads.ProgressChromeClient;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import androidx.drawerlayout.widget.DrawerLayout;
import remoteconfig.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final String HOME = "https://jobportal.example/", PKG = "com.evnelia.telanganajobalert",
            STORE = "https://play.google.com/store/apps/details?id=" + PKG, SHARE = "Kindly download Job Alerts App: " + STORE;
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppConfig.getInstance().remoteConfig.active.clear();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    MainActivity launch(String link) {
        Intent i = new Intent(app, MainActivity.class);
        // Without a link the intent carries no LINK extra, as in a normal launch.
        if (link != null) i.putExtra("LINK", link);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String url(MainActivity a) {
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    static boolean drawerOpen(MainActivity a) {
        return DrawerLayout.isDrawerOpen(a.navigationView);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent next(MainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Pops the next started intent and checks that it is a view intent with the given data and
     * package; a null pkg means it is not pinned to any app.
     */
    static Intent assertStarted(MainActivity a, String data, String pkg) {
        Intent i = next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(data, i.getDataString());
        assertEquals(pkg, i.getPackage());
        return i;
    }

    /**
     * Turns on resolution checks and registers one activity for https views only. Pinned intents
     * for packages that are not registered, and intents with other schemes, stop resolving.
     */
    void registerBrowser() {
        shadowOf(app).checkActivities(true);
        ComponentName cn = new ComponentName("org.browser", "org.browser.B");
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, f);
    }

    /**
     * With no link, the home page loads with its toast, the toolbar menu holds three items, the
     * drawer is closed and nothing else starts.
     */
    @Test
    public void launchShowsHomePage() {
        MainActivity a = launch(null);
        assertEquals(HOME, url(a));
        assertEquals("Opening Home Page...", toast());
        assertEquals(3, a.toolbar.getMenu().size());
        assertFalse(drawerOpen(a));
        assertNull(next(a));
    }

    /**
     * By default a site link from a notification leaves the WebView on the home page and opens the
     * link in the pinned browser. With notification_url_openintent on, the WebView loads the link
     * itself. Foreign links open in a custom tab with a share item, pinned until a generic browser
     * is registered. Text that is not a link gives only the home page.
     */
    @Test
    public void notificationLink() {
        String page = HOME + "ssc-cgl/", other = "https://other.example/job";
        MainActivity a = launch(page);
        assertEquals(HOME, url(a));
        assertEquals("Opening Notification...", toast());
        assertStarted(a, page, "com.android.chrome");

        AppConfig.getInstance().remoteConfig.active.put("notification_url_openintent", "on");
        a = launch(page);
        assertEquals(page, url(a));
        assertNull(next(a));

        a = launch(other);
        assertEquals(HOME, url(a));
        assertEquals("Opening Link...", toast());
        Intent tab = assertStarted(a, other, "com.android.chrome");
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue(tab.getBooleanExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false));

        registerBrowser();
        a = launch(other);
        assertEquals(HOME, url(a));
        assertStarted(a, other, null);

        a = launch("not a link");
        assertEquals(HOME, url(a));
        assertEquals("Opening Home Page...", toast());
        assertNull(next(a));
    }

    /**
     * Clicks the toolbar child whose content description matches the navigation button's, which
     * opens the drawer.
     */
    static void tapNavButton(MainActivity a) {
        Toolbar t = a.toolbar;
        for (int i = 0; i < t.getChildCount(); i++) {
            View v = t.getChildAt(i);
            if (t.getNavigationContentDescription().equals(v.getContentDescription())) v.performClick();
        }
    }

    /**
     * Opens the drawer, checks that it is open, then clicks the navigation view's child at index.
     */
    static void tapDrawerItem(MainActivity a, int index) {
        tapNavButton(a);
        assertTrue(drawerOpen(a));
        ((ViewGroup) a.navigationView).getChildAt(index).performClick();
    }

    /**
     * Items 6 down to 0 each load a listing under the home URL and close the drawer. Item 7 opens
     * the search page, 10 the privacy policy, and 8 shares the app. Item 9 opens the store through
     * a market link, or through its web page once only https resolves. Item 11 opens the developer
     * page.
     */
    @Test
    public void drawerItems() {
        MainActivity a = launch(null);
        String[] pages = {"", "railway-recruitment-railway-bharti/", "bank-jobs-bank-recruitment-notifications/",
                "psu-jobs-psu-recruitment/", "sarkari-army-job-indian-army-recruitment/", "ssc-vacancy-ssc-jobs/",
                "upsc-vacancy-upsc-jobs-list/"}, names = {"homepage", "Railway", "Bank", "PSU", "Indian Army", "SSC", "UPSC"};
        // Starting at 6 means each tap, home included, loads a URL different from the one before.
        for (int i = 6; i >= 0; i--) {
            tapDrawerItem(a, i);
            assertEquals(HOME + pages[i], url(a));
            // Index 0 gives "Opening homepage..."; index 1 gives "Opening Railway jobs list...".
            assertEquals("Opening " + names[i] + (i > 0 ? " jobs list..." : "..."), toast());
            assertFalse(drawerOpen(a));
        }
        tapDrawerItem(a, 7);
        assertEquals("file:///android_asset/search_web.html", url(a));
        assertEquals("Kindly try with Single Search Word first...", toast());
        tapDrawerItem(a, 10);
        assertEquals("file:///android_asset/privacy_policy.html", url(a));

        tapDrawerItem(a, 8);
        Intent share = next(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(SHARE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Thanks for sharing...", toast());

        // Before registerBrowser there are no resolution checks, so the market link is started;
        // afterwards it no longer resolves, and the store web page is opened instead.
        tapDrawerItem(a, 9);
        assertStarted(a, "market://details?id=" + PKG, null);
        registerBrowser();
        tapDrawerItem(a, 9);
        assertStarted(a, STORE, null);

        tapDrawerItem(a, 11);
        assertStarted(a, "https://play.google.com/store/apps/developer?id=Example+Studio", null);
        assertEquals("Opening Play Store...", toast());
    }

    /**
     * Share_app1 sends the fixed app share text. menu_share sends the current page with its URL,
     * or the app share text on the app's own page. search_web1 loads the search asset.
     */
    @Test
    public void toolbarMenu() {
        MainActivity a = launch(null);
        a.toolbar.getMenu().performIdentifierAction(R.id.Share_app1, 0);
        assertEquals(SHARE, next(a).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Thanks for sharing...", toast());

        a.toolbar.getMenu().performIdentifierAction(R.id.menu_share, 0);
        // The page share is read from EXTRA_INTENT, the extra in which a chooser carries the
        // intent it wraps.
        Intent page = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(page.getStringExtra(Intent.EXTRA_TEXT).contains(" > Find More details @ " + HOME + "\n"));

        a.webView.loadUrl(HOME + "job-alerts-app/");
        a.toolbar.getMenu().performIdentifierAction(R.id.menu_share, 0);
        page = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SHARE, page.getStringExtra(Intent.EXTRA_TEXT));

        a.toolbar.getMenu().performIdentifierAction(R.id.search_web1, 0);
        assertEquals("file:///android_asset/search_web.html", url(a));
    }

    /**
     * Back first closes an open drawer, then goes back in history when it can. With no history,
     * the first press only shows a warning toast. A press 1600 ms later does not finish, while a
     * second press right after it does.
     */
    @Test
    public void backPress() {
        MainActivity a = launch(null);
        tapNavButton(a);
        assertTrue(drawerOpen(a));
        a.onBackPressed();
        assertFalse(drawerOpen(a));

        shadowOf(a.webView).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
        assertEquals("Going Back...", toast());

        shadowOf(a.webView).setCanGoBack(false);
        a.onBackPressed();
        assertEquals("Tap back button twice in order to exit", toast());
        // Moving the previous press 1600 ms into the past makes the next press act as a first
        // press again.
        a.lastBackPressTime -= 1600;
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pullToRefreshAndProgress() {
        MainActivity a = launch(null);
        // Action codes 0, 2 and 1 are down, move and up, making a 500-pixel downward drag from y
        // 100 to y 600 that triggers one reload.
        for (int e : new int[]{0, 2, 1}) a.findViewById(R.id.swipeContainer).dispatchTouchEvent(MotionEvent.obtain(0, 0, e, 50, e == 0 ? 100 : 600, 0));
        assertEquals(1, shadowOf(a.webView).getReloadInvocations());

        // Progress 40 shows the bar at 40, and 100 hides it.
        ProgressChromeClient chrome = (ProgressChromeClient) shadowOf(a.webView).getWebChromeClient();
        chrome.onProgressChanged(a.webView, 40);
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertEquals(40, a.progressBar.getProgress());
        chrome.onProgressChanged(a.webView, 100);
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }
}
