// Stand-in for the Mobile Ads SDK's flag keys, each with its default value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class re {
    // Close button style
    public static final re O0 = new re("default");
    // Close button fade-in duration in ms
    public static final re P0 = new re(300L);
    // Close button takes no click while fading in
    public static final re Q0 = new re(false);
    // Initialize in the background
    public static final re Q8 = new re(false);

    public final Object defaultValue;

    private re(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
        // The flags are local, so there is nothing to load for the context
    }
}
