/*
 * RenvilixPanelFragment calls it with the id of each row picked.
 */
package com.bytedance.ee.bear.renvilix.panel

/** Told the id of each row picked in an action panel. */
interface PanelCallback {
    fun onSelect(clickId: String)
}
