package com.valreria.evdanix.chat.standarduikit.taskcard.view

/**
 * The buttons a task card offers.
 */
enum class TaskCardBtnAction {
    /** Marks the card's task done. */
    COMPLETE
}
