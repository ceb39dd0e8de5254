package androidx.activity;

import com.evnelia.telanganajobalert.MyFirebaseMessagingService;

/**
 * Runnables posted to the main thread. 27: after the notification is shown, the messaging service
 * lets go of the downloaded picture. The posted notification keeps its own reference, so the
 * bitmap is dropped rather than recycled.
 */
public final class ReleaseIconRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ReleaseIconRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // Only type 27 acts. The target must then be a MyFirebaseMessagingService, or the cast
        // throws ClassCastException.
        switch (this.type) {
            case 27:
                ((MyFirebaseMessagingService) this.target).iconBitmap = null;
                break;
        }
    }
}
