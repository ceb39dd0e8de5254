/*
 * Seeds in-app settings with local defaults when the process starts, then starts a fetch of server
 * values. The defaults map goes to setDefaults before fetchAndActivate is called, and the same
 * config instance is handed to the listener.
 */
package com.evnelia.telanganajobalert;

import android.app.Application;

import remoteconfig.AppConfig;

import java.util.HashMap;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        String packageId = getPackageName();
        // Appends the running package name after "id=" to form this app's store listing address.
        String updateUrl = "https://play.google.com/store/apps/details?id" + "=" + packageId;

        // Create a HashMap for settings
        HashMap<String, Object> settings = new HashMap<>();
        // Local defaults handed to AppConfig.setDefaults before the fetch below runs.
        settings.put("is_update", false);
        // Autoboxing stores 1.0 as a Double and the other numbers as Integer, so the map mixes
        // value types.
        settings.put("version", 1.0);
        settings.put("update_url", updateUrl);
        settings.put("interstitial_frequency", 5);
        settings.put("docs_url", "https://docs.google.com/viewer?url=");
        settings.put("nl_openintent", "jobportal.example");
        settings.put("admob_status", "on");
        settings.put("fbads_status", "off");
        settings.put("interstitial_delay", 1500);
        settings.put("notification_url_openintent", "off");
        AppConfig config = AppConfig.getInstance();
        config.setDefaults(settings);

        config.fetchAndActivate(new g6.ConfigUpdateListener(config));
    }
}
