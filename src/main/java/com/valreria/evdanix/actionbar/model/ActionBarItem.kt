package com.valreria.evdanix.actionbar.model

/** One entry of a bot's action bar: its key and the instruction it fills the input with. */
data class ActionBarItem(
    val actionBarKey: String? = null,
    val templateId: Int = 0,
    val instructionConf: InstructionConf? = null,
)
