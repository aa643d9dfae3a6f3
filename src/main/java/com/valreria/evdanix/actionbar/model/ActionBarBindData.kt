package com.valreria.evdanix.actionbar.model

import kotlinx.serialization.Serializable

/**
 * A drop-down box of the action bar's feature selector: its [key], its options, the option chosen
 * by default ([defaultId], else the one at [index]) and whether it is disabled.
 */
@Serializable
data class ActionBarBindData(
    val key: String? = null,
    val options: List<ActionBarSelectorOption>? = null,
    val defaultId: String? = null,
    val index: Int? = null,
    val isDisabled: Boolean? = null,
)

/** One option of a drop-down box or feature panel; [selected] is 1 when chosen. */
@Serializable
data class ActionBarSelectorOption(
    val id: String? = null,
    var selected: Int? = null,
)
