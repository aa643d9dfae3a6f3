/*
 * As a fun interface, this lets Kotlin callers pass a lambda wherever a ScrollListener is needed.
 */
package com.bytedance.ee.bear.browser.view

import android.view.View

/** Hears a web view scroll: the view, the new and the old scroll positions. */
fun interface ScrollListener {
    fun onScrollChanged(view: View?, l: Int, t: Int, oldl: Int, oldt: Int)
}
