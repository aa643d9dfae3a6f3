package com.valreria.evdanix.chat.cell.slot

import app.cell.CellState

/** The slot with the retry button of a message that failed to send or to be answered. */
open class RetrySlotCell : MessageSlotCell<CellState>()
