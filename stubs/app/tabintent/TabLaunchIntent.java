// Stand-in for androidx.browser's CustomTabsIntent: the tab's VIEW intent and its start animations.
package app.tabintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class TabLaunchIntent {
    public final Intent intent;
    private final Bundle startAnimations;

    public TabLaunchIntent(Intent intent, Bundle startAnimations) {
        this.intent = intent;
        this.startAnimations = startAnimations;
    }

    public void launchUrl(Context context, Uri url) {
        this.intent.setData(url);
        context.startActivity(this.intent, this.startAnimations);
    }
}
