// Stand-in for androidx's NotificationCompat.BigPictureStyle: b is the picture.
package x;

import androidx.core.graphics.drawable.IconCompat;

public final class r_2 {
    public IconCompat b;
}
