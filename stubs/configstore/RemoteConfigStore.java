// Stand-in for Firebase Remote Config's value store: active and default values by key, and the
// literals it reads as booleans.
package configstore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class RemoteConfigStore {
    public static final Pattern truePattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern falsePattern = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);
    public final Map<String, String> active = new HashMap<>();
    public final Map<String, String> defaults = new HashMap<>();

    /** The value for key, or null when source has none. */
    public static String readString(Map<String, String> source, String key) {
        return source.get(key);
    }

    /** The values of source, as handed to read listeners. */
    public static Map<String, String> toValues(Map<String, String> source) {
        return Collections.unmodifiableMap(source);
    }

    /** Tells read listeners that key was read from values. This store has none, so nothing changes. */
    public void remove(Map<String, String> values, String key) {
    }
}
