// Stand-in for the Mobile Ads SDK's flag store: a flag holds its key's default until put.
package settings;

import java.util.HashMap;

import com.google.android.gms.internal.ads.AdsFlag;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final HashMap<AdsFlag, Object> flags = new HashMap<AdsFlag, Object>() {
        @Override
        public Object get(Object key) {
            return containsKey(key) ? super.get(key) : ((AdsFlag) key).defaultValue;
        }
    };
}
