// Stand-in for the Mobile Ads SDK's switches for initializing on an executor.
package com.google.android.gms.internal.ads;

public final class InitExecutorSwitch {
    public static final InitExecutorSwitch ON_BACKGROUND_POOL = new InitExecutorSwitch();
    public static final InitExecutorSwitch ON_SINGLE_THREAD = new InitExecutorSwitch();

    public Object value = false;

    public Object get() {
        return this.value;
    }
}
