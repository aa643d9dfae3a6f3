/*
 * One call per page; both arguments and the returned view may be null.
 */
package com.bytedance.ee.bear.lark.dependency

import android.view.View
import android.widget.FrameLayout

/** Adds a caller's view to a page ([container]); may hook into the page through [parent]. */
interface ViewFactory2 {
    fun createView(parent: ComponentRegistry2?, container: FrameLayout?): View?
}
