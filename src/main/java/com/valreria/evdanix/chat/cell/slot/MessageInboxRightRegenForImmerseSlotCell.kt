package com.valreria.evdanix.chat.cell.slot

import app.cell.CellState

/** The regenerate slot right of an answer, in a chat with an immersive background. */
open class MessageInboxRightRegenForImmerseSlotCell : MessageSlotCell<CellState>()
