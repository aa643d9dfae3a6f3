/*
 * Keeps one process-wide list of browser listeners and forwards each render-process-gone report to
 * all of them, in the order they were added.
 */
package com.ss.android.lark.chameleonv2.container.webcontainer.util

import com.bytedance.ee.bear.browser.BrowserWeb.BrowserEventListener
import java.util.concurrent.CopyOnWriteArrayList

/** Tells the registered listeners when a container web view's render process is gone. */
object RenderGoneHelper {
    private val listeners = CopyOnWriteArrayList<BrowserEventListener>()

    @JvmStatic
    fun addListener(listener: BrowserEventListener) {
        // A listener added twice is kept once, so it is told once.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: BrowserEventListener) {
        listeners.remove(listener)
    }

    /** A listener may remove itself while it is told. */
    @JvmStatic
    fun onRenderProcessGone(crash: Boolean, rendererPriority: Int) {
        // The copy-on-write list iterates a snapshot, so changes made during the loop do not alter
        // this round.
        listeners.forEach { it.onRenderProcessGone(crash, rendererPriority) }
    }
}
