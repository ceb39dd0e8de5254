// Stand-in for the Mobile Ads SDK's remote interstitial: holds the ad's content callback.
package app.adremote;

import android.os.RemoteException;

public final class RemoteInterstitial {
    public ContentCallbackBinder binder;

    public void setContentCallback(ContentCallbackBinder binder) throws RemoteException {
        this.binder = binder;
    }
}
