package browser;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnelia.telanganajobalert.MainActivity;

/**
 * Pull-to-refresh on the main screen: reloads the page and ends the refreshing state.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;
    public final SwipeRefreshLayout layout;

    public RefreshListener(MainActivity activity, SwipeRefreshLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onRefresh() {
        this.activity.webView.reload();
        // The spinner stops as soon as reload() is requested, not when the page finishes loading.
        this.layout.setRefreshing(false);
    }
}
