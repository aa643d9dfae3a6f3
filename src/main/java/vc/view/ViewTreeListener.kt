/*
 * A layout and pre-draw listener whose callbacks only count calls through FrequencyMonitor.
 * onPreDraw returns false, which cancels that draw unless a subclass overrides it.
 */
package vc.view

import android.view.ViewTreeObserver

internal open class ViewTreeListener constructor(private var tag: String) : FrequencyMonitor(tag),
    ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnPreDrawListener {
    override fun onGlobalLayout() {
        recordCall("onGlobalLayout")
    }

    override fun onPreDraw(): Boolean {
        recordCall("onPreDraw")
        return false
    }
}
