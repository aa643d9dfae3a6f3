package com.valreria.evdanix.actionbar.model

/** The input box's text for an instruction: its preset content and its placeholder. */
data class InputBoxContent(
    val content: String? = null,
    val placeholder: String? = null,
)
