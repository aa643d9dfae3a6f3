package com.bytedance.ee.bear.bitable.common.model.field

import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel

/**
 * A field's settings as the table's meta data gives them; each kind of field reads its own.
 * JSON values the card only hands on (rules, filters, configs) stay maps.
 */
class FieldProperty(
    // number, rating, progress
    var formatter: String? = null,
    var currencyCode: String? = null,
    var progress: Progress? = null,
    var rangeCustomize: Boolean? = null,
    var min: Double? = null,
    var max: Double? = null,
    var rating: Rating? = null,
    // lookup, formula
    var formula: String? = null,
    var proxyFieldMeta: TableMetaModel.FieldBean? = null,
    // select, stage
    var options: List<Option>? = null,
    var optionsType: String? = null,
    var optionsRule: Map<String, Any?>? = null,
    var optionCanDelete: Boolean? = null,
    var convertMode: String? = null,
    // date
    var autoFill: Boolean? = null,
    var dateFormat: String? = null,
    var timeFormat: String? = null,
    var displayTimeZone: Boolean? = null,
    // user, group, link
    var multiple: Boolean? = null,
    // attachment, location
    var capture: List<String>? = null,
    var acceptFileTypes: List<String>? = null,
    var inputType: String? = null,
    // button
    var button: Map<String, Any?>? = null,
    var isTriggerEnabled: Boolean? = null,
    // form grid
    var tableQuestionConfig: Map<String, Any?>? = null,
    // link: the linked table and its fields
    var tableId: String? = null,
    var viewId: String? = null,
    var primaryFieldId: String? = null,
    var fields: Map<String, TableMetaModel.FieldBean>? = null,
    var tableVisible: Boolean? = null,
    var tableAddable: Boolean? = null,
    var linkFilterFieldDeny: Boolean? = null,
    var linkTableIsDelete: Boolean? = null,
    var filterInfo: Map<String, Any?>? = null
) {
    /** A rating field's icon ("star", "heart", ... or "number"). */
    class Rating(var symbol: String? = null)

    /** A progress field's bar colour. */
    class Progress(var color: String? = null)

    /** A select or stage option: its id, name and palette [color] index. */
    class Option(var id: String? = null, var name: String? = null, var color: Int = 0)
}
