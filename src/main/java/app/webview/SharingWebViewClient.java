/*
 * Drives the main WebView in three ways. After each finished page it runs ad logic chosen by
 * remote config. On a load error it swaps in a bundled offline page. On a link tap it routes
 * share, store, PDF and external links to other apps or browser tabs. All three read or write the
 * shared MainActivity (webView, isLoading, isInitialized, interstitialAd), and pageCount paces
 * interstitials across page finishes. When InterstitialLoadCallback stores a loaded ad in
 * activity.interstitialAd, a later page finish sees it and posts a ShowInterstitialRunnable after
 * the configured delay.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.evnelia.telanganajobalert.MainActivity;
import com.evnelia.telanganajobalert.R;

import adrequest.AdRequestBuilder;
import ads.AdRequest;
import contextutil.ColorResolver;
import remoteconfig.AppConfig;
import app.customtabs.BrowserTabBuilder;
import app.tabintent.TabLaunchIntent;

public final class SharingWebViewClient extends WebViewClient {
    /**
     * Every handler here dereferences the activity's webView or ad fields, so webView must already
     * be set when the first callback arrives.
     */
    public final MainActivity activity;
    /**
     * Counts finished pages for interstitial pacing, starting at 1. It changes only inside the
     * isInitialized block of onPageFinished: it gains one while an ad is present and drops back to
     * 1 when a check finds none.
     */
    public int pageCount = 1;

    public SharingWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    /**
     * Chooses at most one ad path per finished page, and the AppConfig values are read again on
     * each call. admob_status wins over fbads_status. Both are compared ignoring case, so "ON"
     * counts as on. super.onPageFinished runs only when neither is on.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        AppConfig config = AppConfig.getInstance();
        String admobStatus = config.getString("admob_status");
        String fbAdsStatus = config.getString("fbads_status");
        if (admobStatus.equalsIgnoreCase("on")) {
            // Both values are parsed before anything else in this branch. A non-numeric
            // interstitial_frequency or interstitial_delay therefore throws NumberFormatException
            // on every finished page, not only when an ad is due.
            int frequency = Integer.parseInt(config.getString("interstitial_frequency"));
            int delay = Integer.parseInt(config.getString("interstitial_delay"));
            // While activity.isLoading is set, each finished page hides the banner, attaches a new
            // listener built with this client and the view, and issues a fresh banner request.
            // Nothing in this class clears isLoading.
            if (this.activity.isLoading) {
                AdView bannerView = this.activity.findViewById(R.id.adView);
                bannerView.setVisibility(View.GONE);
                bannerView.setAdListener(new com.google.ads.mediation.BannerAdListener(this, 2, bannerView));
                AdRequestBuilder requestOptions = new AdRequestBuilder(16);
                bannerView.loadAd(new AdRequest(requestOptions));
            }
            // The interstitial is loaded one page ahead and shown on every frequency-th page.
            // Requires interstitial_frequency of at least 2. With 1, loadInterval is 0 and the
            // modulo throws ArithmeticException. With frequency 4, loadInterval is 3: a load is
            // requested when pageCount is a multiple of 3, and the ad is shown when it is a
            // multiple of 4.
            int loadInterval = frequency - 1;
            // After requesting a load this sets isInitialized, and this class never sets it back
            // to false. From the first request on, every finished page goes through the readiness
            // check below.
            if (pageCount == loadInterval || pageCount % loadInterval == 0) {
                Log.d("tag", "Value p: " + loadInterval);
                MainActivity.loadInterstitialAd(this.activity);
                Log.d("TAG", "The interstitial ad is loading...");
                this.activity.isInitialized = true;
            }
            // Because pageCount moves only inside this block, the count stays where it is while
            // isInitialized is false, and the load test above sees the same value on each page.
            // Example with frequency 4 and isInitialized already true: if the ad is null, a new
            // request is made and pageCount becomes 1. Once the ad is present, counts 1 and 2 just
            // add one. Count 3 also requests a load. At count 4 the show is posted and the count
            // becomes 5.
            if (this.activity.isInitialized) {
                if (this.activity.interstitialAd != null) {
                    Log.d("TAG", "The interstitial ad is ready.");
                    // With the ad present, both paths add one to pageCount. With frequency 4, the
                    // show is posted at counts 4, 8 and 12 for as long as interstitialAd stays
                    // non-null.
                    if (pageCount == frequency || pageCount % frequency == 0) {
                        Log.d("TAG", "The interstitial ad has been shown.");
                        // Handler() uses the Looper of the calling thread, which for WebViewClient
                        // callbacks is the UI thread. interstitial_delay is the wait in
                        // milliseconds before ShowInterstitialRunnable runs with this client.
                        new Handler().postDelayed(new androidx.activity.ShowInterstitialRunnable(16, this), delay);
                        pageCount++;
                    } else {
                        pageCount++;
                    }
                } else {
                    // No ad is present despite the earlier request. The code asks again and
                    // restarts the count at 1, so the next show waits for a further frequency
                    // cycle of finished pages.
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    MainActivity.loadInterstitialAd(this.activity);
                    this.activity.isInitialized = true;
                    pageCount = 1;
                }
            }
        } else if (fbAdsStatus.equalsIgnoreCase("on")) {
            // Runs on every finished page with no pageCount or frequency check. Each call
            // initializes AudienceNetworkAds, adds another banner view to banner_container without
            // removing earlier ones, and starts a new interstitial load whose
            // FacebookInterstitialListener receives this client and the ad.
            AudienceNetworkAds.initialize(this.activity);
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this.activity, this.activity.getString(R.string.FB_BANNER_ID), AdSize.BANNER_HEIGHT_50);
            ((RelativeLayout) this.activity.findViewById(R.id.banner_container)).addView(adView);
            adView.loadAd();
            InterstitialAd interstitialAd = new InterstitialAd(this.activity, this.activity.getString(R.string.FB_INTERSTITIAL_ID));
            FacebookInterstitialListener facebookInterstitialListener = new FacebookInterstitialListener(this, interstitialAd);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
        } else {
            super.onPageFinished(webView, url);
        }
    }

    /**
     * Works on mainActivity.webView rather than the webView argument, and replaces the failing
     * page with the bundled offline asset for every error it receives.
     */
    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        MainActivity mainActivity = this.activity;
        try {
            // Any exception from stopLoading is swallowed, so the back step and the offline page
            // still follow.
            mainActivity.webView.stopLoading();
        } catch (Exception ignored) {
        }
        if (mainActivity.webView.canGoBack()) {
            mainActivity.webView.goBack();
        }
        // about:blank is requested before the bundled no_internet.html, and both run whatever the
        // connectivity. The toast below is added only when MainActivity.isNetworkUnavailable
        // returns true.
        mainActivity.webView.loadUrl("about:blank");
        mainActivity.webView.loadUrl("file:///android_asset/no_internet.html");
        super.onReceivedError(mainActivity.webView, errorCode, description, failingUrl);
        if (MainActivity.isNetworkUnavailable(mainActivity)) {
            Toast.makeText(mainActivity, "Please Check Internet Connection!", Toast.LENGTH_SHORT).show();
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Leaves SSL errors to the default WebViewClient handling, which cancels the load, so a
        // page with a certificate error does not open.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    /**
     * Routes a link by URL substring, tested in this order: facebook, twitter, play.google, PDF,
     * whatsapp, linkedin, telegram, nl_openintent, then anything else. A URL holding several keys
     * goes to the first match. Only an nl_openintent link is handed back to this WebView; every
     * link handed to another app or tab returns true so the WebView does not load it too.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        TabLaunchIntent sharerTab;
        Toast toast;
        final MainActivity mainActivity = this.activity;
        // Link routing runs only when MainActivity.isNetworkUnavailable returns false. Branches
        // that do not return on their own fall through to the return true at the end of this
        // block: both facebook paths on success, the facebook fallback for the job_alert_app page,
        // and play.google.
        if (!MainActivity.isNetworkUnavailable(mainActivity)) {
            if (url.contains("facebook")) {
                // The test is on the page now shown, not on the tapped link. If the current URL
                // contains the job_alert_app string, an app download message is shared. Otherwise
                // the page title or URL is shared. The twitter, whatsapp, linkedin and telegram
                // branches make the same choice.
                if (mainActivity.webView.getUrl().contains(mainActivity.getString(R.string.job_alert_app))) {
                    mainActivity.webView.stopLoading();
                    String shareText = "Kindly download " + mainActivity.getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                    Intent intent = new Intent("android.intent.action.SEND");
                    // NO_HISTORY keeps the launched activity out of the back stack once it is
                    // left. NEW_DOCUMENT together with MULTIPLE_TASK starts it as a separate task
                    // each time. Every intent in this method that sets flags uses these same
                    // three.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // setPackage pins the SEND to one app. When that app is missing, startActivity
                    // throws ActivityNotFoundException and the catch opens the web sharer in a tab
                    // instead.
                    intent.setPackage("com.facebook.katana");
                    try {
                        mainActivity.startActivity(intent);
                        toast = Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mainActivity.getBaseContext(), "Facebook app is not installed. Opening in Web Browser...", Toast.LENGTH_SHORT).show();
                        // Uri.encode escapes the whole share text, spaces and store link included,
                        // so it travels as the single u parameter.
                        String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(shareText);
                        BrowserTabBuilder tabBuilder = new BrowserTabBuilder();
                        tabBuilder.setToolbarColor(ColorResolver.getColor(mainActivity, R.color.colorPrimary));
                        tabBuilder.showTitle();
                        tabBuilder.applyEnterAnimations(mainActivity);
                        tabBuilder.applyExitAnimations(mainActivity);
                        TabLaunchIntent tabIntent = tabBuilder.build();
                        tabIntent.launchUrl(mainActivity, Uri.parse(sharerUrl));
                        toast = Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT);
                    }
                    // Both paths above picked the toast. This branch then falls through to the
                    // return true at the end.
                    toast.show();
                } else {
                    mainActivity.webView.stopLoading();
                    // Title and URL are joined without a separator. A title T and page URL U give
                    // "TFind More details here:U", then a newline and the app line with its store
                    // link.
                    String shareText = mainActivity.webView.getTitle() + "Find More details here:" + mainActivity.webView.getUrl() + "\nShared from " + mainActivity.getString(R.string.app_name) + " App. Download from here: https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.setPackage("com.facebook.katana");
                    try {
                        mainActivity.startActivity(intent);
                        Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mainActivity.getBaseContext(), "Facebook app is not installed. Opening in Web Browser...", Toast.LENGTH_SHORT).show();
                        // The sharer gets the same composed text, encoded as its u parameter. The
                        // tab uses the styling shared by every tab in this method: primary toolbar
                        // color, title shown, enter and exit animations.
                        String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(shareText);
                        BrowserTabBuilder tabBuilder = new BrowserTabBuilder();
                        tabBuilder.setToolbarColor(ColorResolver.getColor(mainActivity, R.color.colorPrimary));
                        tabBuilder.showTitle();
                        tabBuilder.applyEnterAnimations(mainActivity);
                        tabBuilder.applyExitAnimations(mainActivity);
                        sharerTab = tabBuilder.build();
                        sharerTab.launchUrl(mainActivity, Uri.parse(sharerUrl));
                        Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            } else if (url.contains("twitter")) {
                if (mainActivity.webView.getUrl().contains(mainActivity.getString(R.string.job_alert_app))) {
                    mainActivity.webView.stopLoading();
                    // This uses VIEW on the tweet intent URL rather than SEND. The download text
                    // goes into the query exactly as concatenated, while the non-job twitter
                    // branch passes the current URL through Uri.encode.
                    String tweetUrl = "https://www.twitter.com/intent/tweet?text=Kindly download " + mainActivity.getString(R.string.app_name) + " App form here >> https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(tweetUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.putExtra("android.intent.extra.TEXT", tweetUrl);
                    intent.setPackage("com.twitter.android");
                    try {
                        mainActivity.startActivity(intent);
                        Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mainActivity.getBaseContext(), "Twitter App is not installed. Opening in Browser...", Toast.LENGTH_SHORT).show();
                        // The fallback rebuilds the same URL and opens it in a styled tab. Both
                        // outcomes return true here instead of falling through.
                        String browserUrl = "https://www.twitter.com/intent/tweet?text=Kindly download " + mainActivity.getString(R.string.app_name) + " App form here >> https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                        BrowserTabBuilder tabBuilder = new BrowserTabBuilder();
                        tabBuilder.setToolbarColor(ColorResolver.getColor(mainActivity, R.color.colorPrimary));
                        tabBuilder.showTitle();
                        tabBuilder.applyEnterAnimations(mainActivity);
                        tabBuilder.applyExitAnimations(mainActivity);
                        TabLaunchIntent tabIntent = tabBuilder.build();
                        tabIntent.launchUrl(mainActivity, Uri.parse(browserUrl));
                        Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    mainActivity.webView.stopLoading();
                    // Only the current page URL is shared, encoded as the text parameter. The page
                    // title is not included on this path.
                    String tweetUrl = "https://www.twitter.com/intent/tweet?text=" + Uri.encode(mainActivity.webView.getUrl());
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(tweetUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.putExtra("android.intent.extra.TEXT", tweetUrl);
                    intent.setPackage("com.twitter.android");
                    try {
                        mainActivity.startActivity(intent);
                        Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mainActivity.getBaseContext(), "Twitter App is not installed. Opening in Web Browser...", Toast.LENGTH_SHORT).show();
                        String browserUrl = "https://www.twitter.com/intent/tweet?text=" + Uri.encode(mainActivity.webView.getUrl());
                        BrowserTabBuilder tabBuilder = new BrowserTabBuilder();
                        tabBuilder.setToolbarColor(ColorResolver.getColor(mainActivity, R.color.colorPrimary));
                        tabBuilder.showTitle();
                        tabBuilder.applyEnterAnimations(mainActivity);
                        tabBuilder.applyExitAnimations(mainActivity);
                        TabLaunchIntent tabIntent = tabBuilder.build();
                        tabIntent.launchUrl(mainActivity, Uri.parse(browserUrl));
                        Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            } else if (url.contains("play.google")) {
                mainActivity.webView.stopLoading();
                // The tapped store URL goes unchanged to whichever app resolves VIEW, with no
                // package pinned, and then falls through to return true.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                mainActivity.startActivity(intent);
                Toast.makeText(mainActivity.getBaseContext(), "Thanks...", Toast.LENGTH_SHORT).show();
            } else {
                // A PDF whose URL contains s3waas is opened through docs_url and consumed by
                // returning true. Any other PDF opens in a tab and returns true as well.
                if (url.endsWith(".pdf")) {
                    // endsWith is case-sensitive and tests the end of the whole string. A ".PDF"
                    // link, or one with a query after the extension, skips this block and is
                    // routed by the tests below.
                    if (url.contains("s3waas")) {
                        // The raw PDF URL is appended, unencoded, to the docs_url config value and
                        // opened with a plain VIEW that has no package set.
                        String docsUrl = AppConfig.getInstance().getString("docs_url").concat(url);
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(docsUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        mainActivity.startActivity(intent);
                        Toast.makeText(mainActivity.getBaseContext(), "Opening PDF... Kindly wait...", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    // Any other PDF opens directly in a styled tab.
                    BrowserTabBuilder tabBuilder = new BrowserTabBuilder();
                    tabBuilder.setToolbarColor(ColorResolver.getColor(mainActivity, R.color.colorPrimary));
                    tabBuilder.showTitle();
                    tabBuilder.applyEnterAnimations(mainActivity);
                    tabBuilder.applyExitAnimations(mainActivity);
                    TabLaunchIntent tabIntent = tabBuilder.build();
                    tabIntent.launchUrl(mainActivity, Uri.parse(url));
                    return true;
                }
                if (url.contains("whatsapp")) {
                    // This is reached only for non-PDF URLs. SEND is pinned to com.whatsapp, and
                    // the message is chosen from the current page as in the facebook branch.
                    if (mainActivity.webView.getUrl().contains(mainActivity.getString(R.string.job_alert_app))) {
                        mainActivity.webView.stopLoading();
                        String shareText = "Kindly download " + mainActivity.getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.setPackage("com.whatsapp");
                        try {
                            mainActivity.startActivity(intent);
                            Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                            return true;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mainActivity.getBaseContext(), "WhatsApp is not installed. Share with other apps...", Toast.LENGTH_SHORT).show();
                            // The fallback SEND sets no package, no chooser and no flags, so the
                            // system resolves it to any text/plain target.
                            Intent fallbackIntent = new Intent();
                            fallbackIntent.setAction("android.intent.action.SEND");
                            fallbackIntent.putExtra("android.intent.extra.TEXT", shareText);
                            fallbackIntent.setType("text/plain");
                            mainActivity.startActivity(fallbackIntent);
                            return true;
                        }
                    } else {
                        mainActivity.webView.stopLoading();
                        // With title T and page URL U, the text reads "T > Find More @ U", then a
                        // blank line and the app line with its store link.
                        String shareText = mainActivity.webView.getTitle() + " > Find More @ " + mainActivity.webView.getUrl() + "\n\n Shared from " + mainActivity.getString(R.string.app_name) + " App. Download form here: https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.setPackage("com.whatsapp");
                        try {
                            mainActivity.startActivity(intent);
                            Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                            return true;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mainActivity.getBaseContext(), "WhatsApp is not installed. Share with other apps...", Toast.LENGTH_SHORT).show();
                            Intent fallbackIntent = new Intent();
                            fallbackIntent.setAction("android.intent.action.SEND");
                            fallbackIntent.putExtra("android.intent.extra.TEXT", shareText);
                            fallbackIntent.setType("text/plain");
                            mainActivity.startActivity(fallbackIntent);
                            return true;
                        }
                    }
                } else if (url.contains("linkedin")) {
                    if (mainActivity.webView.getUrl().contains(mainActivity.getString(R.string.job_alert_app))) {
                        mainActivity.webView.stopLoading();
                        // The store link sits inside the url parameter without encoding. The
                        // fallback below rebuilds the same URL for the tab.
                        String shareUrl = "https://www.linkedin.com/sharing/share-offsite/?url=https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(shareUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.putExtra("android.intent.extra.TEXT", shareUrl);
                        intent.setPackage("com.linkedin.android");
                        try {
                            mainActivity.startActivity(intent);
                            Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                            return true;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mainActivity.getBaseContext(), "LinkedIn App is not installed. Opening in Browser...", Toast.LENGTH_SHORT).show();
                            String browserUrl = "https://www.linkedin.com/sharing/share-offsite/?url=https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                            BrowserTabBuilder tabBuilder = new BrowserTabBuilder();
                            tabBuilder.setToolbarColor(ColorResolver.getColor(mainActivity, R.color.colorPrimary));
                            tabBuilder.showTitle();
                            tabBuilder.applyEnterAnimations(mainActivity);
                            tabBuilder.applyExitAnimations(mainActivity);
                            TabLaunchIntent tabIntent = tabBuilder.build();
                            tabIntent.launchUrl(mainActivity, Uri.parse(browserUrl));
                            Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else {
                        mainActivity.webView.stopLoading();
                        // The current page URL is encoded so it stays one url parameter. The
                        // fallback tab opens the identical share URL.
                        String shareUrl = "https://www.linkedin.com/sharing/share-offsite/?url=" + Uri.encode(mainActivity.webView.getUrl());
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(shareUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.putExtra("android.intent.extra.TEXT", shareUrl);
                        intent.setPackage("com.linkedin.android");
                        try {
                            mainActivity.startActivity(intent);
                            Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                            return true;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mainActivity.getBaseContext(), "LinkedIn App is not installed. Opening in Web Browser...", Toast.LENGTH_SHORT).show();
                            String browserUrl = "https://www.linkedin.com/sharing/share-offsite/?url=" + Uri.encode(mainActivity.webView.getUrl());
                            BrowserTabBuilder tabBuilder = new BrowserTabBuilder();
                            tabBuilder.setToolbarColor(ColorResolver.getColor(mainActivity, R.color.colorPrimary));
                            tabBuilder.showTitle();
                            tabBuilder.applyEnterAnimations(mainActivity);
                            tabBuilder.applyExitAnimations(mainActivity);
                            TabLaunchIntent tabIntent = tabBuilder.build();
                            tabIntent.launchUrl(mainActivity, Uri.parse(browserUrl));
                            Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                } else if (url.contains("telegram")) {
                    // Follows the whatsapp pattern with org.telegram.messenger: a SEND pinned to
                    // that package, and on ActivityNotFoundException an unpinned SEND with the
                    // same text.
                    if (mainActivity.webView.getUrl().contains(mainActivity.getString(R.string.job_alert_app))) {
                        mainActivity.webView.stopLoading();
                        String shareText = "Kindly download " + mainActivity.getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.setPackage("org.telegram.messenger");
                        try {
                            mainActivity.startActivity(intent);
                            Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                            return true;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mainActivity.getBaseContext(), "Telegram app is not installed. Share with other apps...", Toast.LENGTH_SHORT).show();
                            Intent fallbackIntent = new Intent();
                            fallbackIntent.setAction("android.intent.action.SEND");
                            fallbackIntent.putExtra("android.intent.extra.TEXT", shareText);
                            fallbackIntent.setType("text/plain");
                            mainActivity.startActivity(fallbackIntent);
                            return true;
                        }
                    } else {
                        mainActivity.webView.stopLoading();
                        // With title T and page URL U, the text reads "T > Find More details @ U",
                        // then a blank line and the app line with its store link.
                        String shareText = mainActivity.webView.getTitle() + " > Find More details @ " + mainActivity.webView.getUrl() + "\n\n Shared from " + mainActivity.getString(R.string.app_name) + " App. Download it form here >> https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.setPackage("org.telegram.messenger");
                        try {
                            mainActivity.startActivity(intent);
                            Toast.makeText(mainActivity.getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                            return true;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mainActivity.getBaseContext(), "Telegram app is not installed. Share with other apps...", Toast.LENGTH_SHORT).show();
                            Intent fallbackIntent = new Intent();
                            fallbackIntent.setAction("android.intent.action.SEND");
                            fallbackIntent.putExtra("android.intent.extra.TEXT", shareText);
                            fallbackIntent.setType("text/plain");
                            mainActivity.startActivity(fallbackIntent);
                            return true;
                        }
                    }
                } else if (url.contains(AppConfig.getInstance().getString("nl_openintent"))) {
                    webView.loadUrl(url);
                    Toast.makeText(mainActivity.getBaseContext(), "Opening page...", Toast.LENGTH_SHORT).show();
                    return super.shouldOverrideUrlLoading(webView, url);
                } else {
                    // Every remaining link opens in a tab. Its share menu item and close icon
                    // extras are written directly into the builder's intent before build(), and
                    // the icon is decoded from baseline_arrow_back_white_24dp on each tap.
                    mainActivity.webView.stopLoading();
                    Toast.makeText(mainActivity.getBaseContext(), "Opening...", Toast.LENGTH_SHORT).show();
                    BrowserTabBuilder tabBuilder = new BrowserTabBuilder();
                    tabBuilder.shareState = 1;
                    Intent tabExtras = tabBuilder.intent;
                    tabExtras.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                    tabExtras.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.baseline_arrow_back_white_24dp));
                    tabBuilder.setToolbarColor(ColorResolver.getColor(mainActivity, R.color.colorPrimary));
                    tabBuilder.showTitle();
                    tabBuilder.applyEnterAnimations(mainActivity);
                    tabBuilder.applyExitAnimations(mainActivity);
                    TabLaunchIntent tabIntent = tabBuilder.build();
                    try {
                        tabIntent.intent.setPackage("com.android.chrome");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            tabIntent.intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + mainActivity.getBaseContext().getPackageName()));
                        }
                        tabIntent.launchUrl(mainActivity, Uri.parse(url));
                    } catch (Exception e) {
                        // Any exception from launching, for example ActivityNotFoundException when
                        // that package is absent, leads to a plain VIEW with no package, so the
                        // system picks a handler.
                        e.printStackTrace();
                        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        mainActivity.startActivity(browserIntent);
                    }
                }
            }
            return true;
        }
        // With no network, the bundled offline page is loaded and the decision is left to super's
        // result, not the true used above.
        mainActivity.webView.loadUrl("file:///android_asset/no_internet.html");
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
