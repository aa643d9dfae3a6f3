package com.valreria.evdanix.actionbar.model

import kotlinx.serialization.Serializable

/** A panel of feature options of the action bar's feature selector, known by its [id]. */
@Serializable
data class ActionBarInstructionFeatureOptionPanel(
    val id: String? = null,
    val optionList: List<ActionBarSelectorOption>? = null,
)
