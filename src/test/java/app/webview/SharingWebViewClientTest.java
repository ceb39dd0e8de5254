/*
 * Robolectric tests of the main WebView client's link handling: share links, store links, PDFs,
 * the site's own pages, foreign pages, and behaviour after load errors or without a network. setUp
 * clears the remote values, launches the activity and runs its start-up work, so each test begins
 * with a fresh client. The helpers call shouldOverrideUrlLoading, check whether the URL was
 * consumed, and pop the next started activity.
 */
package app.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.evnelia.telanganajobalert.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import remoteconfig.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SharingWebViewClientTest {
    static final String HOME = "https://jobportal.example/",
            STORE = "https://play.google.com/store/apps/details?id=com.evnelia.telanganajobalert";
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity a;
    SharingWebViewClient client;

    @Before
    public void setUp() {
        AppConfig.getInstance().remoteConfig.active.clear();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        client = (SharingWebViewClient) shadowOf(a.webView).getWebViewClient();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Checks the consumed flag returned for url, then returns the next started intent, or null
     * when nothing was started.
     */
    Intent open(String url, boolean consumed) {
        assertEquals(consumed, client.shouldOverrideUrlLoading(a.webView, url));
        return next();
    }

    /**
     * Turns on resolution checks and registers one generic app for https views and plain-text
     * sends. Intents pinned to a sharing app's package then no longer resolve, and the tests
     * expect generic intents in their place.
     */
    void onlyBrowserAndSharer() {
        shadowOf(app).checkActivities(true);
        ComponentName cn = new ComponentName("org.app", "org.app.A");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW), send = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        view.addDataScheme("https");
        for (IntentFilter f : new IntentFilter[]{view, send}) {
            f.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, f);
        }
    }

    @Test
    public void shareLinks() {
        // Each row holds the link the page triggers, the app package expected when installed, the
        // action used then, and the web share prefix used when the app is missing; an empty prefix
        // means a plain send.
        String[][] services = {{"https://facebook.com", "com.facebook.katana", Intent.ACTION_SEND, "https://www.facebook.com/sharer/sharer.php?u="},
                {"https://twitter.com", "com.twitter.android", Intent.ACTION_VIEW, "https://www.twitter.com/intent/tweet?text="},
                {"whatsapp://send", "com.whatsapp", Intent.ACTION_SEND, ""},
                {"https://linkedin.com", "com.linkedin.android", Intent.ACTION_VIEW, "https://www.linkedin.com/sharing/share-offsite/?url="},
                {"tg://telegram", "org.telegram.messenger", Intent.ACTION_SEND, ""}};
        // The first pass runs without resolution checks, so every pinned intent is started as if
        // its app were installed; the second pass leaves only the generic handler.
        for (boolean installed : new boolean[]{true, false}) {
            if (!installed) onlyBrowserAndSharer();
            for (boolean own : new boolean[]{false, true}) {
                // On the app's own page the share carries the store link instead of the page URL;
                // on any other page it carries the page URL.
                String page = HOME + (own ? "job-alerts-app/" : "ssc-cgl/");
                a.webView.loadUrl(page);
                for (String[] s : services) {
                    Intent i = open(s[0], true);
                    String msg = s[1] + page + installed;
                    // View intents carry the payload in their data and sends carry it in
                    // EXTRA_TEXT. It is decoded so the page URL can be found inside a query
                    // string.
                    String payload = Uri.decode(i.getData() != null ? i.getDataString() : i.getStringExtra(Intent.EXTRA_TEXT));
                    assertEquals(msg, installed ? s[1] : null, i.getPackage());
                    assertTrue(msg, payload.contains(own ? STORE : page));
                    assertEquals(msg, own, !payload.contains(page));
                    if (installed) {
                        assertEquals(msg, s[2], i.getAction());
                        assertEquals("Thanks for sharing...", toast());
                    } else {
                        assertEquals(msg, s[3].isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_VIEW, i.getAction());
                        assertTrue(msg, payload.startsWith(s[3]));
                    }
                    // Each share starts exactly one activity.
                    assertNull(next());
                }
            }
        }
    }

    /**
     * Store links open directly with a toast. PDFs on one listed host go through a document viewer
     * URL, while other PDFs open in a custom tab. The site's own pages are not consumed and load
     * in the WebView. Foreign links open in a custom tab pinned to one browser package with a
     * share menu item, until only the generic handler can resolve them and the package is dropped.
     */
    @Test
    public void storePdfPortalAndOtherLinks() {
        String play = "https://play.google.com/store/apps/x";
        assertEquals(play, open(play, true).getDataString());
        assertEquals("Thanks...", toast());

        String pdf = "https://ts.s3waas.gov.in/a.pdf";
        assertEquals("https://docs.google.com/viewer?url=" + pdf, open(pdf, true).getDataString());
        assertEquals("Opening PDF... Kindly wait...", toast());
        pdf = "https://other.example/a.pdf";
        Intent tab = open(pdf, true);
        assertEquals(pdf, tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertNull(next());

        String portal = HOME + "bank-po/";
        assertNull(open(portal, false));
        assertEquals(portal, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals("Opening page...", toast());

        String other = "https://other.example/job";
        tab = open(other, true);
        assertEquals(other, tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.getBooleanExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false));
        assertEquals("Opening...", toast());
        onlyBrowserAndSharer();
        tab = open(other, true);
        assertEquals(other, tab.getDataString());
        assertNull(tab.getPackage());
    }

    /**
     * Error code -2 loads the offline asset and goes back once; while a network is active no toast
     * is shown. With no active network, the same error also shows the connection toast. After
     * that, even a share link is not consumed, the offline page stays loaded and nothing starts.
     */
    @Test
    public void offlineAndLoadErrors() {
        String offline = "file:///android_asset/no_internet.html", toast = "Please Check Internet Connection!";
        shadowOf(a.webView).setCanGoBack(true);
        client.onReceivedError(a.webView, -2, "failed", HOME);
        assertEquals(offline, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
        assertFalse(ShadowToast.showedToast(toast));

        // A null active network is how the shadow reports no connectivity.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        client.onReceivedError(a.webView, -2, "failed", HOME);
        assertTrue(ShadowToast.showedToast(toast));

        a.webView.loadUrl(HOME);
        assertFalse(client.shouldOverrideUrlLoading(a.webView, "https://facebook.com/x"));
        assertEquals(offline, shadowOf(a.webView).getLastLoadedUrl());
        assertNull(next());
    }
}
