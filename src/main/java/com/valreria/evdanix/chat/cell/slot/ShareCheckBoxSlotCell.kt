/*
 * Keeps a share check box's two flags consistent: checked implies selectable, and both setters
 * enforce this.
 */
package com.valreria.evdanix.chat.cell.slot

import app.cell.CellState
import com.valreria.evdanix.chat.layout.item.CompositeBoxType

/**
 * The check box beside a message while messages are picked to share: it can be checked only while
 * the message has something to share ([setSelectable]); it sits beside the box of [boxType].
 */
open class ShareCheckBoxSlotCell : MessageSlotCell<CellState>() {
    var boxType: CompositeBoxType? = null

    var isSelectable: Boolean = false
        private set

    var isChecked: Boolean = false
        private set

    /** A check box that can no longer be checked is cleared. */
    fun setSelectable(selectable: Boolean) {
        isSelectable = selectable
        // Withdrawing selectability also clears the check, so a box never stays checked while
        // unselectable.
        if (!selectable) isChecked = false
    }

    /** Checks or clears the box; it stays clear while not selectable. Returns whether it is checked. */
    fun setChecked(checked: Boolean): Boolean {
        // For example, setChecked(true) while not selectable stores and returns false.
        isChecked = checked && isSelectable
        return isChecked
    }
}
