/*
 * A fun interface, so a no-argument lambda can implement it.
 */
package com.bytedance.ee.bear.renvilix.core.infoarch.arch

/** Paints the table page's backgrounds for the state of its drawer and header. */
fun interface RenvilixBackgroundController {
    fun refreshBackgrounds()
}
