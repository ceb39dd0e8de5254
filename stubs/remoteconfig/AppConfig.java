// Stand-in for the Firebase Remote Config client. No Remote Config server can be had here, so the
// fetch brings in nothing and reports that nothing new was activated; server values are set in
// remoteConfig.active.
package remoteconfig;

import java.util.Map;

import configstore.RemoteConfigStore;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    public final RemoteConfigStore remoteConfig = new RemoteConfigStore();

    /** Told when a fetch and activate has finished, and whether new values were activated. */
    public interface CompletionListener {
        void onComplete(boolean activated);
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The active value, else the default, else "". */
    public String getString(String key) {
        String value = RemoteConfigStore.readString(this.remoteConfig.active, key);
        if (value == null) {
            value = RemoteConfigStore.readString(this.remoteConfig.defaults, key);
        }
        return value != null ? value : "";
    }

    /** Replaces the defaults, each kept as its string form (1.0 as "1.0", false as "false"). */
    public void setDefaults(Map<String, Object> defaults) {
        this.remoteConfig.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.remoteConfig.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void fetchAndActivate(CompletionListener listener) {
        // Calls back at once with false; Firebase fetches from its server first.
        listener.onComplete(false);
    }
}
