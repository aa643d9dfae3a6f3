package com.ss.android.lark.inline.ai.ui.richtext.selection

/**
 * The text selected in the preview page: its plain text and HTML, its bounds (in dp) and the menu
 * items the page offers for it.
 */
data class AISelectionData(
    val text: String? = null,
    val htmlText: String? = null,
    val position: Position? = null,
    val selectionMenus: List<SelectionMenu>? = null
) {
    /** The selection's bounds in dp; a missing edge is null. */
    data class Position(val left: Float? = null, val top: Float? = null, val right: Float? = null, val bottom: Float? = null)

    /** One menu item: its label. */
    data class SelectionMenu(val text: String? = null)
}
