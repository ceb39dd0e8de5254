// Stand-in for the Mobile Ads SDK's switches for initializing on an executor.
package com.google.android.gms.internal.ads;

public final class qf {
    public static final qf a = new qf();
    public static final qf b = new qf();

    public Object value = false;

    public Object m() {
        return this.value;
    }
}
