/*
 * Carries one panel row with every field nullable. RenvilixPanelFragment treats a null enable as
 * enabled, and any type other than TYPE_SWITCH as a text row.
 */
package com.bytedance.ee.bear.renvilix.panel

/**
 * One row of a table's action panel: its id (sent back when tapped), its text, whether it can be
 * tapped, its kind ([TYPE_SWITCH] or a plain row) and, for a switch row, whether it is on.
 */
data class RenvilixPanelItem(
    var id: String? = null,
    var leftText: String? = null,
    var enable: Boolean? = null,
    var isSwitchOn: Boolean? = null,
    var type: String? = null,
) {
    companion object {
        /**
         * The only type value that makes a switch row, which keeps the panel open when tapped.
         */
        const val TYPE_SWITCH = "switch"
    }
}
