// Stand-in for androidx.browser's CustomTabsIntent.Builder: collects a custom tab's extras and
// animations into a VIEW intent.
package app.customtabs;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.tabintent.TabLaunchIntent;

public final class BrowserTabBuilder {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);
    public int shareState;
    private Bundle startAnimations;

    public BrowserTabBuilder() {
        // The session extra, even without a session, is what makes a browser open a tab.
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        this.intent.putExtras(session);
    }

    public void setToolbarColor(int color) {
        this.intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
    }

    public void showTitle() {
        this.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
    }

    public void applyEnterAnimations(Context context) {
        this.startAnimations = fade(context);
    }

    public void applyExitAnimations(Context context) {
        this.intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", fade(context));
    }

    /**
     * Both animation setters always use the platform fade pair; the library's setters take the
     * enter and exit animation resources.
     */
    private static Bundle fade(Context context) {
        return ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
    }

    public TabLaunchIntent build() {
        this.intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", this.shareState);
        return new TabLaunchIntent(this.intent, this.startAnimations);
    }
}
