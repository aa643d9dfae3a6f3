package com.valreria.evdanix.actionbar.model

import kotlinx.serialization.Serializable

/** The feature selector template of an instruction: its option panels and drop-down boxes. */
@Serializable
data class ActionBarFeatureSelectorTemplate(
    val featureOptionPanelList: List<ActionBarInstructionFeatureOptionPanel>? = null,
    val dropDownBoxList: List<ActionBarBindData>? = null,
)
