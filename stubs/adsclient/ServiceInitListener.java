// Stand-in for the Mobile Ads SDK's service initialization listener: completes initialization and
// tells the queued listeners.
package adsclient;

public final class ServiceInitListener {
    private final AdsManager manager;

    public ServiceInitListener(AdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (this.manager.lock) {
            this.manager.initializing = false;
            this.manager.initialized = true;
            for (AdsManager.OnInitializationCompleteListener listener : this.manager.listeners) {
                listener.onInitializationComplete(true);
            }
            this.manager.listeners.clear();
        }
    }
}
