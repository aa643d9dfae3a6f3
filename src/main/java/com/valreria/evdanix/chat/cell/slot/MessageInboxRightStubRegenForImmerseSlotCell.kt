package com.valreria.evdanix.chat.cell.slot

import app.cell.CellState

/** The place kept for the regenerate slot right of an answer, in a chat with an immersive background. */
open class MessageInboxRightStubRegenForImmerseSlotCell : MessageSlotCell<CellState>()
