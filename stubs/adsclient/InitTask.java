// Stand-in for the Mobile Ads SDK's background initialization task.
package adsclient;

import android.content.Context;

public final class InitTask implements Runnable {
    private final AdsManager manager;
    private final Context context;

    public InitTask(AdsManager manager, Context context, int executor) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        this.manager.startInitialization(this.context);
    }
}
