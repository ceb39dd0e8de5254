/*
 * Hosts a WebView-based job listing screen with a toolbar, a navigation drawer and an options
 * menu. onCreate runs its steps in a fixed order: a notification-permission prompt counted in
 * "MyPrefsFile", then a remote-config update dialog throttled through "RATER" preferences, then
 * ads SDK start-up under shared locks, then WebView setup and the choice of where an incoming
 * "link" extra opens, then toolbar and drawer wiring, and last a launch-counting rating prompt.
 * The menu and drawer handlers then load pages into the same webView or fire share and store
 * intents. They read webView, drawerLayout and navigationView, which only onCreate assigns, so
 * they rely on it having run first.
 */
package com.evnelia.telanganajobalert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AlertDialogBuilder;
import com.google.android.gms.internal.ads.InitExecutorSwitch;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.ProgressChromeClient;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.material.navigation.NavigationView;

import app.dialogs.AdLog;
import webview.InitCallback;
import app.webview.InterstitialLoadCallback;
import webview.PermissionClickListener;
import app.webview.SharingWebViewClient;

import compat.ActivityDelegate;
import compat.AlertDialogParams;
import compat.DrawerToggle;
import compat.ThemedActivity;
import compat.ToolbarActionBar;
import compat.WindowActionBar;

import configstore.RemoteConfigStore;

import remoteconfig.AppConfig;

import adrequest.AdRequestBuilder;

import ads.AdRequest;
import ads.RequestConfiguration;

import interstitial.InterstitialAd;

import app.tabintent.TabLaunchIntent;
import browser.RefreshListener;

import app.customtabs.BrowserTabBuilder;

import contextutil.ColorResolver;

import rating.PositiveClickListener;
import rating.RateDialogListener;
import rating.RateHelper;

import app.dialogs.DialogClickListener;

import v4.OnNavigationItemSelectedListener;

import adsclient.AdsManager;
import settings.AdsSettings;
import adsclient.InitTask;
import adsclient.RequestConfigTask;
import adsclient.ServiceInitListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MainActivity extends ThemedActivity implements OnNavigationItemSelectedListener {
    /**
     * Default for the integer counters read from "MyPrefsFile", so a missing key counts as zero
     * requests or zero toasts.
     */
    public static final int DEFAULT_VALUE = 0;
    public WebView webView;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public NavigationView navigationView;
    public long lastBackPressTime;
    public boolean isLoading = true;
    public boolean isInitialized = true;
    public final String logTag = "MainActivity";

    /**
     * Builds an ad request and starts an asynchronous interstitial load for the unit id in the
     * interstitial_ad_unit_id string resource. The outcome goes to an InterstitialLoadCallback
     * built around the given activity and is not returned here. Because the method is static, the
     * activity is passed in explicitly instead of using this.
     */
    public static void loadInterstitialAd(MainActivity activity) {
        AdRequestBuilder builder = new AdRequestBuilder(16);
        AdRequest adRequest = new AdRequest(builder);
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadCallback(activity));
    }

    /**
     * Returns true, meaning no usable network, unless the active network is connected or
     * connecting and the Wi-Fi or mobile network is also connected or connecting. A null active
     * network counts as unavailable. Example: an active network of another type, with both Wi-Fi
     * and mobile down, still reports unavailable.
     */
    public static boolean isNetworkUnavailable(MainActivity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        if (activeNetwork != null) {
            isConnected = activeNetwork.isConnectedOrConnecting();
        }
        if (isConnected) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Back is handled in this order: the start drawer, then WebView history, then exit only on a
     * second press within 1500 ms. lastBackPressTime starts at 0, so the first press at the root
     * always shows the hint.
     */
    @Override
    public final void onBackPressed() {
        View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
        // A missing start drawer is treated as closed, so the check falls through to the WebView
        // history.
        if (drawerView != null ? DrawerLayout.isDrawerOpen(drawerView) : false) {
            drawerLayout.closeDrawers();
        } else if (webView.canGoBack()) {
            webView.goBack();
            Toast.makeText(getBaseContext(), "Going Back...", Toast.LENGTH_SHORT).show();
        } else if (this.lastBackPressTime + 1500L > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Tap back button twice in order to exit", Toast.LENGTH_SHORT).show();
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu whose items onOptionsItemSelected handles; returning true lets
        // the menu be shown.
        getMenuInflater().inflate(R.menu.quiz4ever_menu, menu);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call further down, because every view
        // field is looked up from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip this
        // block. A result other than PERMISSION_GRANTED means not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both counters live in "MyPrefsFile". permissionRequestCount is raised through
            // incrementPermissionRequestCount, while toastCount is written only in the block
            // below.
            int requestCount = getSharedPreferences("MyPrefsFile", 0).getInt("permissionRequestCount", DEFAULT_VALUE);
            int toastCount = getSharedPreferences("MyPrefsFile", 0).getInt("toastCount", DEFAULT_VALUE);
            if (ColorResolver.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // With fewer than three recorded requests, the explanation dialog appears, and its
                // OK button is handled by PermissionClickListener. From three on, this launch
                // shows no dialog and the user gets only a settings hint. Example: once denials
                // have raised the count to 3, every later launch lands in the else branch.
                if (requestCount < 3) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    AlertDialogParams params = builder.params;
                    params.title = "Job Alerts Permission Needed";
                    params.message = "Click 'Allow' for Notification Permission.";
                    params.positiveButtonText = "OK";
                    params.positiveButtonListener = new PermissionClickListener(this);
                    builder.create().show();
                } else {
                    // In this branch the request count rises on every launch while the permission
                    // stays off, so it keeps growing past 3 and the code stays in this branch.
                    incrementPermissionRequestCount();
                    // The settings toast is capped at 20 launches. toastCount is read before the
                    // toast and incremented after it, so stored counts 0 to 19 show it; the
                    // twentieth display stores 20, and the toast then stops.
                    if (toastCount < 20) {
                        showToast("Please Enable Notifications for Fast Job Alerts in Phone's Settings");
                        // Re-reads the stored value instead of reusing toastCount. The result is
                        // the same, because nothing writes the key in between.
                        int count = getSharedPreferences("MyPrefsFile", 0).getInt("toastCount", DEFAULT_VALUE) + 1;
                        SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", 0).edit();
                        editor.putInt("toastCount", count);
                        editor.apply();
                    }
                }
            }
        }
        // Read the boolean "is_update" flag: active values first, then the defaults
        AppConfig config = AppConfig.getInstance();
        RemoteConfigStore store = config.remoteConfig;
        // readString returns null when the key is absent from the active values, and that sends
        // the lookup on to the defaults.
        String activeValue = RemoteConfigStore.readString(store.active, "is_update");
        boolean isUpdateEnabled;
        // The labelled block lets each matching case assign isUpdateEnabled and leave with break.
        // Every path therefore assigns the flag exactly once before it is used below.
        readFlag:
        {
            if (activeValue != null) {
                // An active value that matches truePattern or falsePattern decides the flag, and
                // store.remove is called on the active values for this key before leaving. An
                // active value that matches neither pattern falls through to the defaults.
                if (RemoteConfigStore.truePattern.matcher(activeValue).matches()) {
                    store.remove(RemoteConfigStore.toValues(store.active), "is_update");
                    isUpdateEnabled = true;
                    break readFlag;
                }
                if (RemoteConfigStore.falsePattern.matcher(activeValue).matches()) {
                    store.remove(RemoteConfigStore.toValues(store.active), "is_update");
                    isUpdateEnabled = false;
                    break readFlag;
                }
            }
            String defaultValue = RemoteConfigStore.readString(store.defaults, "is_update");
            // The defaults give the final answer: true only on a truePattern match, false
            // otherwise. A warning is logged when the default is missing or matches neither
            // pattern.
            if (defaultValue != null) {
                if (RemoteConfigStore.truePattern.matcher(defaultValue).matches()) {
                    isUpdateEnabled = true;
                } else {
                    if (!RemoteConfigStore.falsePattern.matcher(defaultValue).matches()) {
                        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "is_update"));
                    }
                    isUpdateEnabled = false;
                }
            } else {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "is_update"));
                isUpdateEnabled = false;
            }
        }
        if (isUpdateEnabled) {
            // The remote "version" string is compared as text, so any difference from the
            // installed version shows the dialog, whether the remote value is newer or older.
            String version = config.getString("version");
            // Starts empty, so if the package lookup throws, the comparison below is against ""
            // and differs from any non-empty remote version.
            String app_version = "";
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                Objects.requireNonNull(packageInfo);
                app_version = packageInfo.versionName;
                // Strips letters and hyphens so that the name compares as digits and dots.
                // Example: "2.1.0-beta" becomes "2.1.0" and then equals a remote "2.1.0", but
                // "2.1" would still differ from "2.1.0".
                app_version = app_version.replaceAll("[a-zA-Z]|-", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            config.getString("update_url");
            if (!TextUtils.equals(version, app_version)) {
                SharedPreferences sharedPreferences = getSharedPreferences("RATER", 0);
                SharedPreferences.Editor editor;
                // Shown at most once a day, or once a week after "No, Thanks"
                showDialog:
                {
                    // The "NO THANKS" flag widens the quiet period from one day (86,400,000 ms) to
                    // seven days (604,800,000 ms). displayedTime defaults to 0, so a first run
                    // always passes. Example: with the flag set and the last display 3 days ago,
                    // displayedTime is later than now minus 7 days, and the block is left without
                    // a dialog.
                    if (sharedPreferences.getBoolean("NO THANKS", false)) {
                        editor = sharedPreferences.edit();
                        if (sharedPreferences.getLong("displayedTime", 0L) >= System.currentTimeMillis() - 604800000L) {
                            break showDialog;
                        }
                    } else {
                        editor = sharedPreferences.edit();
                        if (sharedPreferences.getLong("displayedTime", 0L) >= System.currentTimeMillis() - 86400000L) {
                            break showDialog;
                        }
                    }
                    DialogClickListener updateListener = new DialogClickListener(3, this);
                    AlertDialogBuilder updateBuilder = new AlertDialogBuilder(this, R.style.AlertDialog);
                    AlertDialogParams updateParams = updateBuilder.params;
                    updateParams.title = "New App Version is Available";
                    updateParams.message = "Kindly Update for better experience";
                    updateParams.positiveButtonText = "Update Now";
                    updateParams.positiveButtonListener = updateListener;
                    updateParams.negativeButtonText = "Later";
                    updateParams.negativeButtonListener = updateListener;
                    updateParams.neutralButtonText = "No, Thanks";
                    updateParams.neutralButtonListener = updateListener;
                    updateBuilder.create().show();
                    // displayedTime is stamped only when the dialog is actually shown, which
                    // restarts the one-day or seven-day window measured above.
                    editor.putLong("displayedTime", System.currentTimeMillis()).apply();
                }
                editor.apply();
            }
        }
        // Mobile Ads initialization
        InitCallback initCallback = new InitCallback();
        AdsManager adsManager = AdsManager.getInstance();
        boolean startInitialization = false;
        // Under the lock the manager is in one of three states. If it is already initializing,
        // this callback just joins the listener list. If it has never started, this call claims
        // the start by setting initializing and notes that it must run it. If it has finished,
        // only the status is fetched and logged. Claiming inside the lock keeps two callers from
        // both starting.
        synchronized (adsManager.lock) {
            if (adsManager.initializing) {
                adsManager.listeners.add(initCallback);
            } else if (!adsManager.initialized) {
                adsManager.initializing = true;
                adsManager.listeners.add(initCallback);
                startInitialization = true;
            } else {
                adsManager.getInitializationStatus();
                Log.i("Admob", "Admob Initialized.");
            }
        }
        // The actual start-up runs outside the first lock but inside settingsLock, and only for
        // the caller that claimed it above.
        if (startInitialization) {
            synchronized (adsManager.settingsLock) {
                try {
                    // A RemoteException in these registration steps skips the rest of them and is
                    // logged. Execution still continues to the flag load and the executor choice
                    // below.
                    adsManager.loadService(this);
                    adsManager.service.registerInitListener(new ServiceInitListener(adsManager));
                    adsManager.service.setAdapterCreator(new AdapterCreator());
                    RequestConfiguration requestConfiguration = adsManager.requestConfiguration;
                    // The request configuration is sent only when at least one of the two tags is
                    // not -1. A RemoteException here is logged without stopping start-up.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            adsManager.service.setRequestConfiguration(new RequestConfigTask(requestConfiguration));
                        } catch (RemoteException e) {
                            AdLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded here because the next line reads them.
                AdsFlag.load(this);
                // Picks where initialization runs. It uses the background pool when that switch
                // and the background flag are both on. Otherwise it uses the single-thread
                // executor when that switch and the same flag are on. Failing both, it runs
                // synchronously on the calling thread, which inside onCreate is the UI thread.
                if ((Boolean) InitExecutorSwitch.ON_BACKGROUND_POOL.get() && (Boolean) AdsSettings.instance.flags.get(AdsFlag.INITIALIZE_IN_BACKGROUND)) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.BACKGROUND_POOL.execute(new InitTask(adsManager, this, 0));
                } else if ((Boolean) InitExecutorSwitch.ON_SINGLE_THREAD.get() && (Boolean) AdsSettings.instance.flags.get(AdsFlag.INITIALIZE_IN_BACKGROUND)) {
                    AdExecutors.SINGLE_THREAD.execute(new InitTask(adsManager, this, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    adsManager.startInitialization(this);
                }
            }
        }

        Window window = getWindow();
        // setStatusBarColor takes effect only with the first flag set and the second cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ColorResolver.getColor(this, R.color.colorPrimary));

        // setMax(100) puts progress on a 0–100 scale.
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.progressBar.setMax(100);

        this.webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled, and the user agent is taken from the mobile_webiew string
        // resource.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setUserAgentString(getString(R.string.mobile_webiew));
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE sends every load to the network instead of the HTTP cache, so pages are
        // fresh but need connectivity.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Built-in zoom with the display controls hidden gives pinch-to-zoom without the on-screen
        // buttons.
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // zooms out to fit the screen.
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        this.webView.setScrollbarFadingEnabled(true);
        // Copies an uppercase "LINK" extra into "link" so that both keys lead to the same lookup
        // below. When both are present, "LINK" wins.
        if (!(getIntent().getExtras() == null || getIntent().getStringExtra("LINK") == null)) {
            getIntent().putExtra("link", getIntent().getStringExtra("LINK"));
        }
        // setFlags returns the same intent, so the extra is read from the launching intent after
        // its flags are replaced with NEW_TASK | CLEAR_TASK.
        String link = getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).getStringExtra("link");
        // A notification's "LINK" extra is copied to "link" above. It must pass both
        // URLUtil.isValidUrl and Patterns.WEB_URL; otherwise the home page loads.
        if (link == null || !URLUtil.isValidUrl(link) || !Patterns.WEB_URL.matcher(link).matches()) {
            this.webView.loadUrl(getString(R.string.homepageurl));
            Toast.makeText(getBaseContext(), "Opening Home Page...", Toast.LENGTH_LONG).show();
        } else {
            AppConfig linkConfig = AppConfig.getInstance();
            // Three outcomes follow. A link whose host is not the configured site, or any link
            // when nl_openintent is empty, loads the home page in the WebView and opens the link
            // in a browser tab, falling back to a plain VIEW intent. A site link opens in a
            // browser tab, falling back to the WebView, unless notification_url_openintent is
            // "on". With that flag on, the site link loads directly in the WebView.
            if (!isOwnSiteLink(link, linkConfig.getString("nl_openintent"))) {
                this.webView.loadUrl(getString(R.string.homepageurl));
                Toast.makeText(getBaseContext(), "Opening Link...", Toast.LENGTH_LONG).show();
                BrowserTabBuilder linkTabsBuilder = new BrowserTabBuilder();
                // Unlike the notification branch below, this tab also gets the back-arrow drawable
                // as its close icon.
                linkTabsBuilder.shareState = 1;
                linkTabsBuilder.intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                Bitmap closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.baseline_arrow_back_white_24dp);
                linkTabsBuilder.intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeIcon);
                linkTabsBuilder.setToolbarColor(ColorResolver.getColor(this, R.color.colorPrimary));
                linkTabsBuilder.showTitle();
                linkTabsBuilder.applyEnterAnimations(this);
                linkTabsBuilder.applyExitAnimations(this);
                TabLaunchIntent linkLauncher = linkTabsBuilder.build();
                try {
                    // The tab intent is pinned to one browser package. If launching throws, for
                    // example when that package is missing, the catch opens the link through a
                    // generic VIEW intent in a new document task.
                    linkLauncher.intent.setPackage("com.android.chrome");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        linkLauncher.intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + getBaseContext().getPackageName()));
                    }
                    linkLauncher.launchUrl(this, Uri.parse(link));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(viewIntent);
                }
            } else if (!linkConfig.getString("notification_url_openintent").equalsIgnoreCase("on")) {
                this.webView.loadUrl(getString(R.string.homepageurl));
                Toast.makeText(getBaseContext(), "Opening Notification...", Toast.LENGTH_LONG).show();
                BrowserTabBuilder customTabsIntentBuilder = new BrowserTabBuilder();
                customTabsIntentBuilder.shareState = 1;
                customTabsIntentBuilder.intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                customTabsIntentBuilder.setToolbarColor(ColorResolver.getColor(this, R.color.colorPrimary));
                customTabsIntentBuilder.showTitle();
                customTabsIntentBuilder.applyEnterAnimations(this);
                customTabsIntentBuilder.applyExitAnimations(this);
                TabLaunchIntent notificationLauncher = customTabsIntentBuilder.build();
                try {
                    notificationLauncher.intent.setPackage("com.android.chrome");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        notificationLauncher.intent.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + getBaseContext().getPackageName()));
                    }
                    notificationLauncher.launchUrl(this, Uri.parse(link));
                } catch (Exception e3) {
                    // The fallback here loads the link in the WebView, replacing the home page
                    // that this branch has already started loading.
                    e3.printStackTrace();
                    this.webView.loadUrl(link);
                }
            } else {
                this.webView.loadUrl(link);
            }
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, swipeRefreshLayout));
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar
        ActivityDelegate delegate = getDelegate();
        // The toolbar is installed only when the host is an Activity. A window-decor action bar
        // makes this throw, so the theme must not supply one.
        if (delegate.host instanceof Activity) {
            delegate.initDecorActionBar();
            if (delegate.actionBar instanceof WindowActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Clears the cached menu inflater and releases any previous action bar before
            // replacing it, so the old bar no longer acts on the window.
            delegate.menuInflater = null;
            if (delegate.actionBar != null) {
                delegate.actionBar.release();
            }
            delegate.actionBar = null;
            if (this.toolbar != null) {
                Object host = delegate.host;
                // The title comes from the Activity when the host is one, and otherwise from the
                // delegate's stored title. The bar's menu invalidator becomes the window
                // callback's action-bar callback, and invalidateMenu then rebuilds the options
                // menu through the new bar.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(this.toolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                        delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuInvalidator;
                this.toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            delegate.invalidateMenu();
        }
        this.navigationView = (NavigationView) findViewById(R.id.nav_view);
        this.navigationView.setNavigationItemSelectedListener(this);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        this.drawerToggle = new DrawerToggle(this, this.drawerLayout, this.toolbar);
        DrawerLayout layout = this.drawerLayout;
        // The drawer's listener list is created on first use, and the toggle is then added so it
        // receives the drawer's callbacks.
        if (layout.listeners == null) {
            layout.listeners = new ArrayList<>();
        }
        layout.listeners.add(this.drawerToggle);
        // Enable the drawer indicator
        DrawerToggle toggle = this.drawerToggle;
        // This runs once per toggle because hasSynced blocks a repeat. The resource passed on is
        // closeDescRes when the start drawer is visible, and openDescRes otherwise.
        if (!toggle.hasSynced) {
            View drawerView = toggle.drawerLayout.findDrawerWithGravity(Gravity.START);
            int descriptionRes = (drawerView != null ? DrawerLayout.isDrawerVisible(drawerView) : false) ? toggle.closeDescRes : toggle.openDescRes;
            // The missing-navigation-icon warning is logged at most once per toggle, guarded by
            // warnedNoNavIcon.
            if (!toggle.warnedNoNavIcon && !toggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.warnedNoNavIcon = true;
            }
            toggle.delegate.setActionBarUp(toggle.drawable, descriptionRes);
            toggle.hasSynced = true;
        }
        // Sync the indicator with the drawer state
        DrawerToggle toggle2 = this.drawerToggle;
        DrawerLayout toggleLayout = toggle2.drawerLayout;
        View positionView = toggleLayout.findDrawerWithGravity(Gravity.START);
        // Position is 1.0 when the start drawer is visible, else 0.0. hasSynced was set just
        // above, so the block below runs here as well.
        toggle2.setPosition((positionView != null ? DrawerLayout.isDrawerVisible(positionView) : false) ? 1.0f : 0.0f);
        if (toggle2.hasSynced) {
            View drawerView = toggleLayout.findDrawerWithGravity(Gravity.START);
            int descriptionRes = (drawerView != null ? DrawerLayout.isDrawerVisible(drawerView) : false) ? toggle2.closeDescRes : toggle2.openDescRes;
            if (!toggle2.warnedNoNavIcon && !toggle2.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle2.warnedNoNavIcon = true;
            }
            toggle2.delegate.setActionBarUp(toggle2.drawable, descriptionRes);
        }
        // Track launches and show the rating dialog once the conditions are met
        RateHelper rateHelper = RateHelper.getInstance(this);
        // The rating prompt needs at least 5 days since install, 10 launches, and 10 days since
        // the remind date.
        rateHelper.installDays = 5;
        rateHelper.launchTimes = 10;
        rateHelper.remindInterval = 10;
        Context rateContext = rateHelper.context;
        // The install date is written only while the stored value is 0, so in this code the first
        // launch sets it and later launches leave it alone.
        if (rateContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // Every run of onCreate counts as a launch, including a re-creation of the activity.
        int launchCount = rateContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit();
        launchEditor.putInt("android_rate_launch_times", launchCount);
        launchEditor.apply();
        RateHelper current = RateHelper.instance;
        Context currentContext = current.context;
        boolean shouldShowRateDialog;
        // All conditions must hold: the agree flag (default true) is still set, there are at least
        // launchTimes launches, installDays have passed since install, and remindInterval days
        // have passed since the stored remind date. Example: 5 days gives 432,000,000 ms and 10
        // days gives 864,000,000 ms; both products are computed in int and fit. A remind date
        // still at its default of 0 always passes.
        if (currentContext.getSharedPreferences("android_rate_pref_file", 0).getBoolean("android_rate_is_agree_show_dialog", true)
                && currentContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) >= current.launchTimes) {
            long installDate = currentContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L);
            int installDays = current.installDays;
            if (new Date().getTime() - installDate >= installDays * 24 * 60 * 60 * 1000) {
                long remindDate = currentContext.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_remind_interval", 0L);
                int remindInterval = current.remindInterval;
                shouldShowRateDialog = new Date().getTime() - remindDate >= remindInterval * 24 * 60 * 60 * 1000;
            } else {
                shouldShowRateDialog = false;
            }
        } else {
            shouldShowRateDialog = false;
        }
        if (shouldShowRateDialog) {
            RateHelper shown = RateHelper.instance;
            // Skipped when the activity is already finishing, so no dialog is attached to an
            // activity that is going away.
            if (!isFinishing()) {
                int sdk = Build.VERSION.SDK_INT;
                // API 21 and 22 use CustomLollipopDialogStyle. A theme id of 0 lets the builder
                // use the default dialog theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, (sdk == Build.VERSION_CODES.LOLLIPOP || sdk == Build.VERSION_CODES.LOLLIPOP_MR1) ? R.style.CustomLollipopDialogStyle : 0);
                DialogClickListener dialogClickListener = shown.dialogOptions;
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // Not cancelable, so the dialog closes only through one of its three buttons.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new PositiveClickListener(dialogClickListener, this));
                // The neutral and negative buttons share RateDialogListener and are told apart by
                // its second argument, 0 or 1.
                builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new RateDialogListener(this, 0));
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new RateDialogListener(this, 1));
                builder.create().show();
            }
        }
        this.webView.setWebChromeClient(new ProgressChromeClient(this));
        this.webView.setWebViewClient(new SharingWebViewClient(this));
    }

    private static boolean isOwnSiteLink(String url, String configured) {
        if (TextUtils.isEmpty(configured)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Only http and https URLs with a host qualify; any other scheme returns false even if its
        // host would match.
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        String expected = Uri.parse(configured.trim()).getHost();
        if (expected == null) {
            expected = configured.trim();
            int slash = expected.indexOf('/');
            if (slash >= 0) {
                expected = expected.substring(0, slash);
            }
        }
        // An empty expected host, such as configured text that starts with a slash, returns false.
        if (expected.isEmpty()) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        expected = expected.toLowerCase(Locale.ROOT);
        return host.equals(expected) || host.endsWith("." + expected);
    }

    /**
     * Reads permissionRequestCount, adds one and writes it back with apply(). apply() saves to
     * disk asynchronously, but a read right after still sees the new value through the same
     * preferences object.
     */
    public final void incrementPermissionRequestCount() {
        int incrementedCount = getSharedPreferences("MyPrefsFile", 0).getInt("permissionRequestCount", DEFAULT_VALUE) + 1;
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", 0).edit();
        editor.putInt("permissionRequestCount", incrementedCount);
        editor.apply();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        String shareText;
        String appName;
        // Share_app1 sends the store link directly, with no chooser, and closes the drawer.
        if (id == R.id.Share_app1) {
            shareText = "Kindly download " + getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + getPackageName();
            appName = getString(R.string.app_name);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", appName);
            intent.putExtra("android.intent.extra.TEXT", shareText);
            startActivity(intent);
            Toast.makeText(getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        }
        if (id == R.id.menu_share) {
            // If the loaded URL contains the job_alert_app string, the app's store link is shared
            // instead of the page, and the method returns false rather than true.
            if (this.webView.getUrl().contains(getString(R.string.job_alert_app))) {
                shareText = "Kindly download " + getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + getPackageName();
                appName = getString(R.string.app_name);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", appName);
                intent.putExtra("android.intent.extra.TEXT", shareText);
                startActivity(Intent.createChooser(intent, "Choose Application..."));
                Toast.makeText(getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Otherwise the page title and URL, followed by the store link, are shared through a
            // chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.setType("text/plain");
            String title = this.webView.getTitle();
            String subject = this.webView.getTitle() + " || Shared from " + getString(R.string.app_name) + " App";
            shareText = title + " > Find More details @ " + this.webView.getUrl() + "\n\n Shared from " + getString(R.string.app_name) + " App. Download it form here >> https://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", shareText);
            startActivity(Intent.createChooser(intent, "Choose Application..."));
            Toast.makeText(getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
            return true;
        } else if (id != R.id.search_web1) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            this.webView.loadUrl("file:///android_asset/search_web.html");
            return true;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. An empty grantResults array, as on a cancelled request,
        // counts as denied. Before the increment, a stored count of exactly 3 selects the settings
        // hint and any other count selects the retry message. Example: a count of 1 at denial
        // shows the retry message and becomes 2.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast(getSharedPreferences("MyPrefsFile", 0).getInt("permissionRequestCount", DEFAULT_VALUE) == 3 ? "Please Enable Notifications for Fast Job Alerts in Phone's Settings" : "Permission Not Given. Click 'Allow' Next Time for Fast Job Alerts");
                incrementPermissionRequestCount();
                return;
            }
            showToast("Thanks. You will now receive Fast Job Alerts.");
        }
    }

    /**
     * Shows a long toast using this activity as its context, unlike the short toasts elsewhere,
     * which use getBaseContext().
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Most drawer items load a page into the shared webView, close the drawer and return true,
        // which marks the item as handled.
        if (id == R.id.Privacy_policy) {
            this.webView.loadUrl("file:///android_asset/privacy_policy.html");
            this.drawerLayout.closeDrawers(false);
            this.navigationView.clearFocus();
            return true;
        } else if (id == R.id.Rate_app) {
            // The market: scheme opens the store app. When no app handles it,
            // ActivityNotFoundException falls back to the store's web page. This branch returns
            // the superclass's onOptionsItemSelected result instead of true.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            this.drawerLayout.closeDrawers(false);
            return super.onOptionsItemSelected(menuItem);
        } else if (id == R.id.Share_app) {
            String shareText = "Kindly download " + getString(R.string.app_name) + " App: https://play.google.com/store/apps/details?id=" + getPackageName();
            String appName = getString(R.string.app_name);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", appName);
            intent.putExtra("android.intent.extra.TEXT", shareText);
            startActivity(intent);
            Toast.makeText(getBaseContext(), "Thanks for sharing...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id == R.id.railway) {
            this.webView.loadUrl("https://jobportal.example/railway-recruitment-railway-bharti/");
            Toast.makeText(getBaseContext(), "Opening Railway jobs list...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id == R.id.bank) {
            this.webView.loadUrl("https://jobportal.example/bank-jobs-bank-recruitment-notifications/");
            Toast.makeText(getBaseContext(), "Opening Bank jobs list...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id == R.id.psu) {
            this.webView.loadUrl("https://jobportal.example/psu-jobs-psu-recruitment/");
            Toast.makeText(getBaseContext(), "Opening PSU jobs list...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id == R.id.home) {
            this.webView.loadUrl(getString(R.string.homepageurl));
            Toast.makeText(getBaseContext(), "Opening homepage...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id == R.id.search_web) {
            this.webView.loadUrl("file:///android_asset/search_web.html");
            Toast.makeText(getBaseContext(), "Kindly try with Single Search Word first...", Toast.LENGTH_LONG).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id == R.id.army) {
            this.webView.loadUrl("https://jobportal.example/sarkari-army-job-indian-army-recruitment/");
            Toast.makeText(getBaseContext(), "Opening Indian Army jobs list...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id == R.id.ssc) {
            this.webView.loadUrl("https://jobportal.example/ssc-vacancy-ssc-jobs/");
            Toast.makeText(getBaseContext(), "Opening SSC jobs list...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id == R.id.upsc) {
            this.webView.loadUrl("https://jobportal.example/upsc-vacancy-upsc-jobs-list/");
            Toast.makeText(getBaseContext(), "Opening UPSC jobs list...", Toast.LENGTH_SHORT).show();
            this.drawerLayout.closeDrawers(false);
            return true;
        } else if (id != R.id.OurOtherApps) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
            Toast.makeText(getBaseContext(), "Opening Play Store...", Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    /**
     * Returning true consumes the back key while the WebView has history; otherwise the default
     * handling runs.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        this.webView.goBack();
        return true;
    }

    /**
     * None of these lifecycle overrides touches the WebView or the ads; each one only calls the
     * superclass.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
