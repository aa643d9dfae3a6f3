/*
 * Implementing TabLifecycle directly requires all three methods, while extending BaseTabLifecycle
 * requires none.
 */
package com.ss.android.lark.maintab.export

import android.content.Context

/** A tab's badge handler, told when the tab bar shows, attaches and drops it. */
interface TabLifecycle {
    fun onResume()

    /**
     * The host given here is how the handler shows a dot or a count on its tab.
     */
    fun attachBadge(context: Context, host: TabRedDotHost)

    fun onDestroy()
}

/** A [TabLifecycle] that does nothing until a handler overrides a step. */
abstract class BaseTabLifecycle : TabLifecycle {
    override fun onResume() {
    }

    override fun attachBadge(context: Context, host: TabRedDotHost) {
    }

    override fun onDestroy() {
    }
}
