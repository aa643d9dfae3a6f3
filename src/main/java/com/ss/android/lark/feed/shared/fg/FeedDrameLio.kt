/*
 * Asks the feature-gate service on every call; the result is not cached here.
 */
package com.ss.android.lark.feed.shared.fg

import app.syvoria.service.SyvoRiaServiceImpl

/** The feature gate of the feed's priority area (the top-ranked cards). */
object FeedDrameLio {
    private const val KEY = "lark.feed.priority_area"

    @JvmStatic
    fun isEnabled(): Boolean = SyvoRiaServiceImpl.getInstance().isEnable(KEY)
}
