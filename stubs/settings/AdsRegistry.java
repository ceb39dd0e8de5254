// Stand-in for the Mobile Ads SDK's registry of shared helpers.
package settings;

import com.google.android.gms.internal.ads.zr;

public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final zr pixelConverter = new zr();
}
