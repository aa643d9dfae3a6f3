/*
 * Gives Java callers a static isEnable2 that simply calls the top-level isEnable.
 */
package com.bytedance.ee.bear.renvilix.core.usercomponent

/** The tables' user components as one place to ask: whether feature gate [key] is on for this session. */
object RenvilixUserComponents {
    @JvmStatic
    fun isEnable2(key: String): Boolean = isEnable(key)
}
