/*
 * Registers OnViewScrollListener instances and receives scroll and over-scroll position updates.
 */
package web.callback;

import com.bytedance.ee.larkwebview.service.listener.OnViewScrollListener;

public interface ScrollListener extends WebListener {
    void addScrollListener(OnViewScrollListener listener);

    void onScrollChanged(int left, int top, int oldLeft, int oldTop);

    /**
     * The arguments follow the order of View.overScrollBy: deltas, current scroll, scroll ranges,
     * over-scroll limits and touch flag.
     */
    void onOverScrolled(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
}
