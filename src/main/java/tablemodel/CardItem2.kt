/*
 * A mutable holder for a card's table state. It takes three constructor values, then many settable
 * fields that start empty, null or false.
 */
package tablemodel

import com.bytedance.ee.bear.bitable.card.model.enums.ETableType
import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel
import fieldmodel.BaseStModel

/**
 * A table as a card shows it: where it stands ([baseId], [tableId]), its view ([tableInfo]), its
 * fields by id and the table's settings from its meta data.
 */
class CardItem2(
    val baseId: String,
    val tableId: String?,
    var tableType: ETableType?
) {
    var fieldIds: Array<String>? = null
    /**
     * fields and colors start as empty collections rather than null.
     */
    var fields: Map<String, BaseStModel> = emptyMap()
    var tableInfo: TableInfo2? = null
    var primaryFieldId: String? = null
    var colors: List<TableMetaModel.ColorsMap> = emptyList()
    var stackViewId: String? = null
    var tableName: String? = null
    var bizType: String? = null
    var isPro = false
    var isHiddenFieldsDisclosed = false
    var baseLocale: String? = null
    var timeZone: String? = null
    var formulaServiceSuspend = false
    var isSubmitTopTipShown = false
    var cardCloseReason: String? = null
    var cardCoverId: String? = null
    var cardCoverChangeAble = false
    var isPartial = false
    /**
     * The only field that starts true, and it is reached through explicit getter and setter
     * methods instead of a Kotlin property.
     */
    private var recordAddable = true

    fun setRecordAddable(recordAddable: Boolean) {
        this.recordAddable = recordAddable
    }

    fun isRecordAddable(): Boolean = recordAddable
}
