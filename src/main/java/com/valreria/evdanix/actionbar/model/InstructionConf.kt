package com.valreria.evdanix.actionbar.model

/** An action bar entry's instruction: its widgets' items and the input box's text. */
data class InstructionConf(
    val instructionItems: List<ActionBarInstructionItem>? = null,
    val inputBoxContent: InputBoxContent? = null,
)
