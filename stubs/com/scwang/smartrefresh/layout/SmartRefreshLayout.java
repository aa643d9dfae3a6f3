// Stand-in for SmartRefreshLayout 1.x's pull-to-refresh layout (not served by Maven Central): a
// frame that holds its content, starts a refresh for its listener and ends it on h().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cm3.i_2;

public class SmartRefreshLayout extends FrameLayout implements i_2 {
    /** Told when the user pulls to refresh. */
    public interface OnRefreshListener {
        void onRefresh(i_2 refreshLayout);
    }

    private OnRefreshListener listener;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Starts a refresh (as a pull does) unless one is under way. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        // The listener is called at once here, unlike SmartRefreshLayout, which calls it only
        // after its header animation.
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public i_2 h() {
        refreshing = false;
        return this;
    }
}
