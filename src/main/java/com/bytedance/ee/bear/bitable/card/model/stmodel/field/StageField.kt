/*
 * A stage field model that copies its base and holds ordered stages and a move mode.
 * toStageOptions builds the stages from a property's options and the table palette.
 */
package com.bytedance.ee.bear.bitable.card.model.stmodel.field

import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel
import com.bytedance.ee.bear.bitable.common.model.field.FieldProperty
import fieldmodel.BaseStModel

/** A stage field: its stages in order, and how a record moves between them. */
class StageField(
    base: BaseStModel,
    val stages: List<OptionsField.OptionItem2>,
    val convertMode: StageConvertMode
) : BaseStModel(base) {
    companion object {
        /** The property's options as stages, each coloured from the palette as a select option is. */
        @JvmStatic
        fun toStageOptions(colors: List<TableMetaModel.ColorsMap>, property: FieldProperty?): List<OptionsField.OptionItem2> =
            property?.options.orEmpty().map { option ->
                val position = if (colors.isEmpty()) 0 else Math.floorMod(option.color, colors.size)
                // floorMod wraps any colour index into the palette, negatives included: with 5
                // colours, 7 gives 2 and -1 gives 4. An empty palette gives position 0 and null
                // colours.
                val color = colors.getOrNull(position)
                OptionsField.OptionItem2(option.id, option.name, position, color?.color, color?.textColor, color?.borderColor)
            }
    }
}
