package com.valreria.evdanix.actionbar.model

import kotlinx.serialization.Serializable

/** The input box template of an instruction: whether the box is enabled. */
@Serializable
data class ActionBarBindData5(
    val enabled: Boolean? = null,
)
