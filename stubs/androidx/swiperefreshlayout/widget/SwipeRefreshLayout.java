// Stand-in for androidx's SwipeRefreshLayout: a downward pull while the child is at its top starts
// a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    /** Where the gesture went down; NaN once it has started a refresh. */
    private float downY = Float.NaN;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return this.refreshing;
    }

    /**
     * Watches every gesture, passed on to the child as usual; a pull of more than 64dp starts one
     * refresh.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downY = ev.getY();
        } else if (!this.refreshing && ev.getY() - this.downY > 64 * getResources().getDisplayMetrics().density
                && !getChildAt(0).canScrollVertically(-1)) {
            this.downY = Float.NaN;
            this.refreshing = true;
            this.listener.onRefresh();
        }
        super.dispatchTouchEvent(ev);
        return true;
    }
}
