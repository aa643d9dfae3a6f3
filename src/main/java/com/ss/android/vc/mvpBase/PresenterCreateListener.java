/*
 * View-side counterpart of PresenterCreateCallback, with the same two hooks that do nothing by
 * default.
 */
package com.ss.android.vc.mvpBase;

/** A meeting view's hooks: called once its presenter has joined it to its control, and when torn down. */
public interface PresenterCreateListener {
    default void onPresenterCreate() {
    }

    default void onDestroy() {
    }
}
