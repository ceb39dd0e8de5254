package g6;

import android.util.Log;

import remoteconfig.AppConfig;

/**
 * App's listener for the Remote Config fetch: logs whether new values were activated.
 */
public final class ConfigUpdateListener implements AppConfig.CompletionListener {
    public final AppConfig config;

    public ConfigUpdateListener(AppConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(boolean activated) {
        // "version" is read when the fetch completes, not when the listener is created.
        Log.d("RemoteConfig", "Config params updated: " + activated
                + ", version " + this.config.getString("version"));
    }
}
