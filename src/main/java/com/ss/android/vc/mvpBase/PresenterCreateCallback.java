/*
 * Control-side lifecycle hooks. Both default to doing nothing, so an implementer overrides only
 * the hooks it needs.
 */
package com.ss.android.vc.mvpBase;

/** A meeting control's hooks: called once its presenter has joined it to its view, and when torn down. */
public interface PresenterCreateCallback {
    default void onPresenterCreate() {
    }

    default void onDestroy() {
    }
}
