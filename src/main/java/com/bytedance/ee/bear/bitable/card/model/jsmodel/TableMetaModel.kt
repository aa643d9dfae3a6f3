package com.bytedance.ee.bear.bitable.card.model.jsmodel

import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentModel
import com.bytedance.ee.bear.bitable.common.RenvilixViewType2
import com.bytedance.ee.bear.bitable.common.model.field.EFieldType
import com.bytedance.ee.bear.bitable.common.model.field.EFieldUIType
import com.bytedance.ee.bear.bitable.common.model.field.FieldProperty

/** A table's meta data as the page sends it: its view, fields, colours and settings. */
class TableMetaModel(
    var fields: Map<String, FieldBean> = emptyMap(),
    var colors: List<ColorsMap> = emptyList(),
    var timeZone: String? = null,
    var tableName: String? = null,
    var primaryFieldId: String? = null,
    var stackViewId: String? = null,
    var bizType: String? = null,
    var viewType: RenvilixViewType2? = null,
    var currentViewName: String? = null,
    var currentViewDescription: Description? = null,
    var viewUnreadableRequiredField: Boolean = false,
    var recordAddable: Boolean = true,
    var isPro: Boolean = false,
    var shouldDiscloseHiddenFields: Boolean = false,
    var baseLocale: String? = null,
    var isFormulaServiceSuspend: Boolean = false,
    var submitTopTipShowed: Boolean = false,
    var cardCloseReason: String? = null,
    var cardCoverId: String? = null,
    var coverChangeAble: Boolean = false,
    var isPartial: Boolean = false
) {
    /** A rich text description (of a field or a view). */
    class Description(var content: List<SegmentModel>? = null)

    /** One colour of the table's palette: the fill, its text and its border. */
    class ColorsMap(var color: String? = null, var textColor: String? = null, var borderColor: String? = null)

    /** One field of the table: its id, name, kind, rules and settings. */
    class FieldBean(
        var id: String? = null,
        var fieldName: String? = null,
        var type: EFieldType? = null,
        var fieldUIType: EFieldUIType? = null,
        var property: FieldProperty = FieldProperty(),
        var allowedEditModes: Map<String, Boolean>? = null,
        var description: Description? = null,
        var hidden: Boolean = false,
        var required: Boolean = false,
        var fieldWarning: String? = null,
        var isSync: Boolean = false,
        var defaultValueRule: Map<String, Any?>? = null
    )
}
