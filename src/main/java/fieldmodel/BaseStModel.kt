/*
 * Holds the settings shared by every kind of field in a card's table. A kind's model is built from
 * a finished base through the copy constructor, which passes each value on unchanged.
 */
package fieldmodel

import com.bytedance.ee.bear.bitable.common.model.field.FieldCompositeType
import formheader.FormHeaderModel
import renvilix.model.FieldMeta
import tablemodel.CardItem2

/**
 * A field of a card's table: the table it belongs to ([cardItem]), its id, name, kind and rules.
 * The models of each kind of field are made from it and take all of these over.
 */
open class BaseStModel(
    var cardItem: CardItem2,
    val fieldId: String?,
    val fieldName: String?,
    val type: FieldCompositeType,
    val allowedEditModes: Map<String, Boolean>?,
    val header: FormHeaderModel?,
    val hidden: Boolean,
    val required: Boolean,
    val fieldWarning: String?,
    val isSync: Boolean,
    val defaultValueRule: Map<String, Any?>?
) : renvilix.model.BaseStModel(fieldId) {

    init {
        // Runs on every construction, copies included, so each kind's model gets its own new
        // FieldMeta built from the same type's uiType.
        fieldMeta = FieldMeta(type.uiType)
    }

    /**
     * Passes references through, so the copy and the base share the same CardItem2 and maps; a
     * change made inside one is seen through the other.
     */
    constructor(base: BaseStModel) : this(
        base.cardItem, base.fieldId, base.fieldName, base.type, base.allowedEditModes, base.header,
        base.hidden, base.required, base.fieldWarning, base.isSync, base.defaultValueRule
    )
}
