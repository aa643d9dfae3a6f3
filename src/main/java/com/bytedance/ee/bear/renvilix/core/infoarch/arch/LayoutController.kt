/*
 * A fun interface, so a lambda taking the open flag can implement it.
 */
package com.bytedance.ee.bear.renvilix.core.infoarch.arch

/** Lays the table page's header out for the catalog drawer being open or closed. */
fun interface LayoutController {
    fun setDrawerOpen(open: Boolean)
}
