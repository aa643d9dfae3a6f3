package com.valreria.evdanix.actionbar.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The template (JSON) of an instruction item of pictures to pick (type 15): how many at most. */
@Serializable
data class ActionBarInstructionMultiMediaTemplateItem(
    @SerialName("max_num")
    val maxNum: Int? = null,
)
