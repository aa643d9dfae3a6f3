/*
 * Callback a Lynx page's bridge uses to ask the native screen to close it.
 */
package com.bytedance.ee.bear.bitable.galtaren.dalnelio.common

/** What a Lynx page asks of the native side that shows it: to close the page. */
interface PageController {
    fun closePage()
}
