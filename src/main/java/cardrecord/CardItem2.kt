/*
 * A snapshot of a linked table for the link picker. Everything is fixed at construction except the
 * record list, which setRecords replaces as a whole. Fields are looked up by id, and whether more
 * records can be fetched is asked per direction; canFetch reads any direction other than 0 as
 * "after".
 */
package cardrecord

import com.bytedance.ee.bear.bitable.common.model.field.FieldCompositeType

/**
 * The linked table as the link picker shows it: its name, whether several records may be picked,
 * its fields (by id) with the primary one, the records fetched so far and whether more can be
 * fetched before them (direction 0, a pull to refresh) or after them (direction 1, load more).
 */
class CardItem2(
    private val relatedTableName: String,
    private val multiSelect: Boolean,
    private val primaryFieldId: String?,
    private val fields: Map<String, Field>,
    private var records: List<EditPanelState>,
    private val canFetchBefore: Boolean,
    private val canFetchAfter: Boolean,
    private val pickerDataTip: Boolean
) {
    /** A field of the linked table: its kind and the ways it may be edited. */
    class Field(private val compositeType: FieldCompositeType?, private val allowedEditModes: EditModes?) {
        fun getCompositeType(): FieldCompositeType? = compositeType

        fun getAllowedEditModes(): EditModes? = allowedEditModes
    }

    /** Whether a field may be typed in by hand. */
    class EditModes(val manual: Boolean)

    fun getRelatedTableName(): String = relatedTableName

    fun isMultiSelect(): Boolean = multiSelect

    fun getPrimaryFieldId(): String? = primaryFieldId

    /**
     * A null id, or an id that is not among the fields, gives null.
     */
    fun getField(fieldId: String?): Field? = fieldId?.let { fields[it] }

    fun getRecords(): List<EditPanelState> = records

    fun setRecords(records: List<EditPanelState>) {
        // This swaps the list reference; the old and new lists are not merged.
        this.records = records
    }

    /** 0: records before the first one (refresh); 1: records after the last one (load more). */
    fun canFetch(direction: Int): Boolean = if (direction == 0) canFetchBefore else canFetchAfter

    /** Whether the tip's visibility comes from the picker's data rather than the records. */
    fun usePickerDataTip(): Boolean = pickerDataTip
}
