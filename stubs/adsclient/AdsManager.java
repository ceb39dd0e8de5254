// Stand-in for the Mobile Ads SDK's settings manager: one initialization, whose listeners wait in
// a queue until a local service reports it done.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import ads.RequestConfiguration;
import com.google.android.gms.internal.ads.AdapterCreator;
import services.AppServices;

public final class AdsManager {
    private static final AdsManager instance = new AdsManager();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public Service service;

    public static AdsManager getInstance() {
        return instance;
    }

    public boolean getInitializationStatus() {
        return this.initialized;
    }

    public void loadService(Context context) throws RemoteException {
        this.service = new Service();
        AppServices.instance.resourceProvider.context = context.getApplicationContext();
    }

    public void startInitialization(Context context) {
        // The local service has nothing to set up, so it reports at once
        this.service.initListener.onInitialized();
    }

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(boolean initialized);
    }

    /**
     * The ads service; it has no mediation adapters and serves the same ads for any configuration.
     */
    public static final class Service {
        private ServiceInitListener initListener;

        public void registerInitListener(ServiceInitListener listener) throws RemoteException {
            this.initListener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        public void setRequestConfiguration(RequestConfigTask task) throws RemoteException {
        }
    }
}
