package com.valreria.evdanix.actionbar.model

/** One item of an instruction: its kind (15: pictures to pick) and its template (JSON). */
data class ActionBarInstructionItem(
    val instructionItemType: Int = 0,
    val template: String? = null,
)
