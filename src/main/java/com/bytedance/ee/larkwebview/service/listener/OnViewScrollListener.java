/*
 * A callback that carries a view's new scroll offsets followed by its previous ones, in that
 * order.
 */
package com.bytedance.ee.larkwebview.service.listener;

/** Told when a web view scrolls: its new and its old scroll position. */
public interface OnViewScrollListener {
    void onScrollChanged(int left, int top, int oldLeft, int oldTop);
}
