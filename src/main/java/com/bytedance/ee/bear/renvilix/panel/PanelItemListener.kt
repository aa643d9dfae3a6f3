/*
 * Row factories call it from a row's click.
 */
package com.bytedance.ee.bear.renvilix.panel

/** Told the id of the panel row that was tapped. */
fun interface PanelItemListener {
    fun onItemClick(id: String)
}
