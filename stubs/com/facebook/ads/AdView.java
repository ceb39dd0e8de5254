// Stand-in for Audience Network's banner: a placeholder view of the size's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setMinimumHeight(Math.round(size.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
    }
}
