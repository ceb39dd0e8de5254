// Stand-in for the Mobile Ads SDK's service registry: the shared helper that the app's ad code
// reaches through AppServices.instance.
package services;

import android.content.Context;
import android.content.res.Resources;

public final class AppServices {
    public static final AppServices instance = new AppServices();

    public final ResourceProvider resourceProvider = new ResourceProvider();

    /**
     * Hands out the app's resources once Mobile Ads has been initialized with a context.
     */
    public static final class ResourceProvider {
        public Context context;

        public Resources getResources() {
            return this.context != null ? this.context.getResources() : null;
        }
    }
}
