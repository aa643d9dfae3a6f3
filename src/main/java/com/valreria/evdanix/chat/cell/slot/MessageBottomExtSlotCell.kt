/*
 * Tracks whether the slot's cell has been seen, and resets that flag whenever a different state is
 * bound.
 */
package com.valreria.evdanix.chat.cell.slot

import app.cell.CellState

/** The slot under a message's box; it keeps whether the cell it belongs to has been seen yet. */
class MessageBottomExtSlotCell : MessageSlotCell<CellState>() {
    var seen: Boolean = false
        private set

    fun onVisibilityChanged(isFirstVisible: Boolean) {
        if (isFirstVisible) {
            seen = true
        }
    }

    override fun bindState(state: CellState) {
        // Rebinding the same state keeps seen; a new state starts unseen, so a recycled slot does
        // not carry over the old cell's flag.
        if (state != this.state) {
            seen = false
        }
        super.bindState(state)
    }
}
