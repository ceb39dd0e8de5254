// Stand-in for the Mobile Ads SDK's background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor BACKGROUND_POOL = Executors.newCachedThreadPool();
    public static final Executor SINGLE_THREAD = Executors.newSingleThreadExecutor();
}
