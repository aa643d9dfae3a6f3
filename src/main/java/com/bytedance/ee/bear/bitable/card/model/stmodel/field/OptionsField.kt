package com.bytedance.ee.bear.bitable.card.model.stmodel.field

import fieldmodel.BaseStModel

/** A select field: its options, where they come from ([optionsType], [optionsRule]) and whether they may be deleted. */
class OptionsField(
    base: BaseStModel,
    val options: List<OptionItem2>?,
    val optionsType: String,
    val optionsRule: Map<String, Any?>?,
    val optionCanDelete: Boolean
) : BaseStModel(base) {
    /** An option with its palette position and the colours found there. */
    class OptionItem2(
        val id: String?,
        val name: String?,
        val colorIndex: Int,
        val color: String?,
        val textColor: String?,
        val borderColor: String?
    )
}
