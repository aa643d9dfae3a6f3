/*
 * Base of all message slots: it only holds the last bound state, and subclasses react to it by
 * overriding bindState.
 */
package com.valreria.evdanix.chat.cell.slot

import app.cell.CellState

/**
 * A small part that sits beside a message cell's box (a retry button, a regenerate button, a
 * share check box); the cell creates its slots, filters them and hands each its state [S].
 */
abstract class MessageSlotCell<S : CellState> {
    /**
     * Null until bindState is first called.
     */
    var state: S? = null
        private set

    open fun bindState(state: S) {
        this.state = state
    }
}
