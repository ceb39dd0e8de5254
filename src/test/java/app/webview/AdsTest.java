/*
 * Robolectric tests of the ad flow that the main activity drives: Mobile Ads start-up, the banner,
 * interstitial pacing and show delay, the interstitial close button, and the Audience Network
 * path. The ads manager, the flag map, the active remote values and the fake Audience Network
 * statics all outlive one activity, so reset clears them before every test. Page loads are
 * simulated by calling onPageFinished on the activity's WebView client directly, and posted work
 * is run by advancing the main looper with idle.
 */
package app.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.evnelia.telanganajobalert.MainActivity;
import com.evnelia.telanganajobalert.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.ads.AdsFlag;
import adsclient.AdsManager;
import app.ads.interstitial.InterstitialActivity;
import app.ads.interstitial.InterstitialCloseButton;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import remoteconfig.AppConfig;
import settings.AdsSettings;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Both maps are live state of singletons, so a test that writes them changes what the activity
     * reads on its next call.
     */
    private final Map<AdsFlag, Object> flags = AdsSettings.instance.flags;
    private final Map<String, String> remote = AppConfig.getInstance().remoteConfig.active;
    private MainActivity a;
    private SharingWebViewClient c;

    @Before
    public void reset() {
        AdsManager m = AdsManager.getInstance();
        m.initialized = false;
        m.initializing = false;
        m.listeners.clear();
        flags.clear();
        remote.clear();
        AudienceNetworkAds.initialized = false;
        InterstitialAd.showing = null;
        // The permission is granted up front so a launch sees it as already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /**
     * Builds and resumes a fresh activity, runs its posted work once, then takes the client it
     * installed on its WebView; each call replaces a and c.
     */
    private void launch() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        c = (SharingWebViewClient) shadowOf(a.webView).getWebViewClient();
    }

    /**
     * The do-while always runs at least one 10 ms step, so idle(0) still advances 10 ms;
     * idle(1400) runs 140 steps.
     */
    private static void idle(long ms) {
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        } while ((ms -= 10) > 0);
    }

    private void page() {
        c.onPageFinished(a.webView, "https://jobportal.example/");
    }

    /**
     * Counts the entries under the "Admob" tag whose message matches exactly.
     */
    private int logs(String msg) {
        return (int) ShadowLog.getLogsForTag("Admob").stream().filter(l -> l.msg.equals(msg)).count();
    }

    /**
     * The first launch initializes. The second finds the manager initialized, logs the
     * already-initialized message once and queues no listener. The third fakes an initialization
     * in progress, so its listener is queued and no new completion is logged.
     */
    @Test
    public void initializesMobileAdsOnceOnLaunch() {
        launch();
        assertEquals(1, logs("Admob initialization complete."));
        assertTrue(AdsManager.getInstance().initialized);
        launch();
        assertEquals(1, logs("Admob initialization complete."));
        assertEquals(1, logs("Admob Initialized."));
        assertTrue(AdsManager.getInstance().listeners.isEmpty());
        AdsManager.getInstance().initialized = false;
        AdsManager.getInstance().initializing = true;
        launch();
        assertEquals(1, AdsManager.getInstance().listeners.size());
        assertEquals(1, logs("Admob initialization complete."));
    }

    /**
     * The banner is still hidden right after the first page and becomes visible once the posted
     * load runs. isLoading is then false, so a later page leaves the banner as it is.
     */
    @Test
    public void bannerIsRequestedWhileLoadingAndShownOnceLoaded() {
        launch();
        View banner = a.findViewById(R.id.adView);
        assertTrue(a.isLoading);
        page();
        assertEquals(View.GONE, banner.getVisibility());
        idle(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(a.isLoading);
        page();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /**
     * Page 1 loads an interstitial ahead of time. Pages 2 to 4 keep the same object, and after
     * page 5 a different one is held. Page 6 starts the interstitial activity after more than 1400
     * ms but within 1600 ms of idling. Clearing the held ad and loading another page restarts the
     * count at 1 and loads a new ad.
     */
    @Test
    public void interstitialIsLoadedAheadAndShownEveryFifthPageAfterDelay() {
        launch();
        page();
        assertEquals(1, c.pageCount);
        idle(0);
        Object first = a.interstitialAd;
        assertNotNull(first);
        for (int i = 1; i < 4; i++) {
            page();
            idle(0);
        }
        assertSame(first, a.interstitialAd);
        assertEquals(4, c.pageCount);
        page();
        idle(0);
        assertNotSame(first, a.interstitialAd);
        page();
        assertEquals(6, c.pageCount);
        idle(1400);
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(200);
        assertEquals(InterstitialActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.interstitialAd = null;
        page();
        assertEquals(1, c.pageCount);
        idle(0);
        assertNotNull(a.interstitialAd);
    }

    /**
     * The first page loads an ad; setting pageCount to 5 makes the next page a showing page, and
     * 1600 ms covers the show delay. The close button is the first child of the content root's
     * first child in the started interstitial activity.
     */
    private InterstitialCloseButton showAd() {
        page();
        idle(50);
        c.pageCount = 5;
        page();
        idle(1600);
        Intent shown = shadowOf(a).getNextStartedActivity();
        InterstitialActivity ia = Robolectric.buildActivity(InterstitialActivity.class, shown).setup().get();
        ViewGroup content = ia.findViewById(android.R.id.content);
        return (InterstitialCloseButton) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /**
     * Tapping the close image must finish the interstitial with result code 2 and leave the main
     * activity holding no ad.
     */
    private void close(InterstitialCloseButton b) {
        InterstitialActivity ia = (InterstitialActivity) b.listener;
        b.closeButton.performClick();
        assertEquals(2, ia.resultCode);
        assertTrue(ia.isFinishing());
        assertNull(a.interstitialAd);
    }

    /**
     * Resource id that the close image's drawable was created from, used to tell the styles apart.
     */
    private static int image(InterstitialCloseButton b) {
        return shadowOf(b.closeButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void closeButtonStyleFadeAndClick() {
        // With the choreographer paused, animation frames advance only as idle moves the looper,
        // so the fade can be sampled at chosen times.
        ShadowChoreographer.setPaused(true);
        launch();
        flags.put(AdsFlag.CLOSE_BUTTON_STYLE, "white");
        InterstitialCloseButton b = showAd();
        assertEquals(R.drawable.admob_close_button_white_circle_black_cross, image(b));
        assertEquals(0f, b.closeButton.getAlpha(), 0f);
        idle(500);
        assertEquals(1f, b.closeButton.getAlpha(), 0f);
        close(b);

        // A zero fade duration leaves the button fully opaque at once.
        flags.put(AdsFlag.CLOSE_BUTTON_STYLE, "black");
        flags.put(AdsFlag.CLOSE_BUTTON_FADE_IN_DURATION, 0L);
        b = showAd();
        assertEquals(R.drawable.admob_close_button_black_circle_white_cross, image(b));
        assertEquals(1f, b.closeButton.getAlpha(), 0f);
        close(b);

        // With delayed clicks, the close image has no listener 100 ms into the 300 ms fade and has
        // the button as its listener once the fade is over.
        flags.put(AdsFlag.CLOSE_BUTTON_STYLE, "grey");
        flags.put(AdsFlag.CLOSE_BUTTON_FADE_IN_DURATION, 300L);
        flags.put(AdsFlag.CLOSE_BUTTON_DELAYED_CLICKS, true);
        b = showAd();
        assertEquals(android.R.drawable.btn_dialog, image(b));
        idle(100);
        assertNull(shadowOf(b.closeButton).getOnClickListener());
        idle(400);
        assertSame(b, shadowOf(b.closeButton).getOnClickListener());
        close(b);

        // After a close, the next page restarts the count at 1 and loads a new ad.
        page();
        assertEquals(1, c.pageCount);
        idle(50);
        assertNotNull(a.interstitialAd);
    }

    /**
     * With the Mobile Ads switch off and Audience Network on, a page initializes Audience Network,
     * appends its banner to the container and shows its interstitial within 2000 ms. The Mobile
     * Ads banner stays hidden, and no Mobile Ads interstitial is held. With both switches off, the
     * next page initializes nothing, adds no banner and shows nothing, while pageCount still
     * restarts at 1.
     */
    @Test
    public void audienceNetworkServesAdsOnlyWhenAdMobIsOff() {
        remote.put("admob_status", "off");
        remote.put("fbads_status", "on");
        launch();
        ViewGroup container = a.findViewById(R.id.banner_container);
        int children = container.getChildCount();
        page();
        assertTrue(AudienceNetworkAds.initialized);
        assertEquals(children + 1, container.getChildCount());
        assertTrue(container.getChildAt(children) instanceof com.facebook.ads.AdView);
        assertNull(InterstitialAd.showing);
        idle(2000);
        assertNotNull(InterstitialAd.showing);
        assertNull(a.interstitialAd);
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());

        remote.put("fbads_status", "off");
        AudienceNetworkAds.initialized = false;
        InterstitialAd.showing = null;
        page();
        idle(2000);
        assertFalse(AudienceNetworkAds.initialized);
        assertEquals(children + 1, container.getChildCount());
        assertNull(InterstitialAd.showing);
        assertNull(a.interstitialAd);
        assertEquals(1, c.pageCount);
    }
}
