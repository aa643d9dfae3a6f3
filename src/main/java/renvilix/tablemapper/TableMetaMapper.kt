/*
 * Converts a fetched TableMetaModel into a CardItem2 table model whose fields map holds one typed
 * field model per field, chosen by field type. apply fills the root table's metadata and view,
 * then calls buildFields, which builds a shared BaseStModel for each field and wraps it in a
 * type-specific model. Link fields, and lookup or formula fields that proxy a link, get their own
 * CardItem2 through buildLinkTable, which calls fillLinkTable and so buildFields again for the
 * linked table's fields. A feature flag decides whether these linked tables are built fresh on
 * each call or looked up and shared through AppRegistry, keyed by table id.
 */
package renvilix.tablemapper

import com.bytedance.ee.bear.bitable.RenvilixFeatures
import com.bytedance.ee.bear.bitable.card.model.enums.ETableType
import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentTransformer
import com.bytedance.ee.bear.bitable.card.model.stmodel.field.CardField
import com.bytedance.ee.bear.bitable.card.model.stmodel.field.OptionsField
import com.bytedance.ee.bear.bitable.card.model.stmodel.field.StageConvertMode
import com.bytedance.ee.bear.bitable.card.model.stmodel.field.StageField
import com.bytedance.ee.bear.bitable.common.RenvilixViewType2
import com.bytedance.ee.bear.bitable.common.model.field.EFieldType
import com.bytedance.ee.bear.bitable.common.model.field.EFieldUIType
import com.bytedance.ee.bear.bitable.common.model.field.FieldCompositeType
import com.bytedance.ee.bear.bitable.common.model.field.FieldProperty
import com.bytedance.ee.bear.bitable.common.model.field.OptionsType
import tablemodel.CardItem2
import tablemodel.TableInfo2
import formheader.FormHeaderModel
import fieldmodel.AttachmentFieldModel
import fieldmodel.BaseStModel
import fieldmodel.DateFieldModel
import fieldmodel.FieldInputType
import fieldmodel.GroupChatterState
import fieldmodel.LinkFieldInfo
import fieldmodel.NumberFieldModel
import fieldmodel.UserFieldModel
import fieldmodel.VirtualFieldModel
import app.renvilix.colors.FormGridTableData
import app.registry2.AppRegistry
import log3.BearLogger
import io.reactivex.functions.Function

/**
 * 将拉取到的表格元数据，转换为表格模型
 */
class TableMetaMapper(
    private val baseId: String,
    private val tableId: String,
    private val viewId: String?,
    private val fieldIds: Array<String>?,
    private val tableType: ETableType?
) : Function<TableMetaModel, CardItem2> {

    /**
     * Tag for the log lines written for VIRTUAL fields and on link-table cache misses.
     */
    private companion object {
        private const val TAG = "STTableFunc"
    }

    /**
     * Builds one field model per fieldMap entry, all pointing back to cardItem2; an empty fieldMap
     * gives an empty result. It is also reached through fillLinkTable for linked tables, so nested
     * link fields recurse one level per linked table.
     */
    fun buildFields(
        cardItem2: CardItem2,
        colors: List<TableMetaModel.ColorsMap>,
        fieldMap: Map<String, TableMetaModel.FieldBean>,
        timeZone: String?
    ): Map<String, BaseStModel> {

        val tableData = mutableMapOf<String, BaseStModel>()
        fieldMap.forEach { (key, value) ->
            val property = value.property
            // Every field model wraps this common part, so name, type, visibility, required flag
            // and header are always set the same way whatever the field type.
            val baseField = BaseStModel(
                cardItem = cardItem2,
                fieldId = value.id,
                fieldName = value.fieldName,
                type = FieldCompositeType(value.type, value.fieldUIType),
                allowedEditModes = value.allowedEditModes,
                header = FormHeaderModel(SegmentTransformer.toRichContent(value.description?.content)),
                hidden = value.hidden,
                required = value.required,
                fieldWarning = value.fieldWarning,
                isSync = value.isSync,
                defaultValueRule = value.defaultValueRule
            )
            // Field types with no branch of their own keep the plain BaseStModel.
            val extField = when (value.type) {
                EFieldType.DUPLEX_LINK, EFieldType.SINGLE_LINK -> {
                    // A link field needs its property: the non-null assertion throws a
                    // NullPointerException if the property is missing.
                    buildLinkField(
                        baseField,
                        property!!,
                        colors,
                        timeZone
                    )
                }
                // CardField keeps the formula, formatter and proxy field metadata. If a proxied
                // field bean with a property exists, the model's cardItem is replaced by a built
                // link table, so the field refers to that linked table rather than to cardItem2.
                EFieldType.LOOKUP, EFieldType.FORMULA -> {
                    CardField(
                        baseField,
                        property?.formula,
                        property?.formatter,
                        property?.proxyFieldMeta,
                        colors
                    ).apply {
                        val fieldBean = getFieldBean()
                        if (fieldBean != null) {
                            val linkProperty = fieldBean.property
                            if (linkProperty != null) {
                                // With the flag on, only beans whose UI type is SINGLE_LINK or
                                // DUPLEX_LINK get a link table, which may come from the shared
                                // cache. With the flag off, any bean with a property gets a
                                // freshly built one.
                                if (RenvilixFeatures.isLinkFieldMemoryLargeFixEnabled()) {
                                    if (fieldBean.fieldUIType == EFieldUIType.SINGLE_LINK || fieldBean.fieldUIType == EFieldUIType.DUPLEX_LINK) {
                                        cardItem = buildLinkTable(
                                            this.cardItem.baseId,
                                            linkProperty,
                                            colors,
                                            timeZone
                                        )
                                    }
                                } else {
                                    cardItem = buildLinkTable(
                                        this.cardItem.baseId,
                                        linkProperty,
                                        colors,
                                        timeZone
                                    )
                                }
                            }
                        }
                    }
                }
                EFieldType.SINGLE_SELECT, EFieldType.MULTI_SELECT -> {
                    // Each option's color number is wrapped into the colors list by modulo, and
                    // the fill, text and border colors are all read from that one entry. Example:
                    // color 12 with 10 entries gives position 2, so colors[2] is used.
                    val options = if (property != null && property.options != null) {
                        property.options?.let { options ->
                            val tempOptions = ArrayList<OptionsField.OptionItem2>(options.size)
                            for (option in options) {
                                val colorPosition: Int = option.color % colors.size
                                tempOptions.add(
                                    OptionsField.OptionItem2(
                                        option.id,
                                        option.name,
                                        colorPosition,
                                        colors[colorPosition].color,
                                        colors[colorPosition].textColor,
                                        colors[colorPosition].borderColor,
                                    )
                                )
                            }
                            tempOptions
                        }
                    } else {
                        // Options are null when the property or its options list is absent.
                        null
                    }

                    // A missing optionsType falls back to STATIC, and options can be deleted
                    // unless the property says otherwise.
                    OptionsField(
                        baseField,
                        options,
                        property?.optionsType ?: OptionsType.STATIC.value,
                        property?.optionsRule,
                        property?.optionCanDelete ?: true
                    )
                }

                // The number model only carries the formatting and range settings; every value can
                // be null.
                EFieldType.NUMBER -> {
                    NumberFieldModel(
                        baseField,
                        property?.formatter,
                        property?.currencyCode,
                        property?.progress?.color,
                        property?.rangeCustomize,
                        property?.min,
                        property?.max,
                        property?.rating?.symbol
                    )
                }
                // The three date types share one model; the time zone comes from the table, and
                // autoFill and displayTimeZone default to false.
                EFieldType.DATE_TIME,
                EFieldType.CREATED_TIME,
                EFieldType.MODIFIED_TIME -> {
                    DateFieldModel(
                        baseField,
                        property?.autoFill ?: false,
                        property?.dateFormat,
                        property?.timeFormat,
                        timeZone,
                        property?.displayTimeZone ?: false
                    )
                }
                // User fields default to a single value when multiple is absent.
                EFieldType.USER, EFieldType.CREATED_USER, EFieldType.MODIFIED_USER -> {
                    UserFieldModel(
                        baseField,
                        property?.multiple ?: false
                    )
                }
                EFieldType.GROUP -> {
                    // Unlike user fields, group fields default to multiple when the property gives
                    // no value.
                    GroupChatterState(baseField, property?.multiple ?: true)
                }
                EFieldType.ATTACHMENT -> {
                    // The capture and accepted-file-type lists are copied into mutable lists, or
                    // stay null.
                    AttachmentFieldModel(
                        baseField,
                        property?.capture?.toMutableList(),
                        property?.acceptFileTypes?.toMutableList()
                    )
                }
                EFieldType.LOCATION -> {
                    FieldInputType(baseField, property?.inputType)
                }
                EFieldType.VIRTUAL -> {
                    BearLogger.infoTagged(
                        TAG,
                        "buildSTFields VIRTUAL, fieldId: ${value.id}, isTriggerEnabled: ${property?.isTriggerEnabled}"
                    )
                    // The button settings and trigger flag go to the model unchanged; the log line
                    // above records the trigger flag for each virtual field.
                    VirtualFieldModel(
                        baseField,
                        property?.button,
                        property?.isTriggerEnabled
                    )
                }
                EFieldType.STAGE -> {
                    // Stage options are derived from the table colors and the property together by
                    // StageField.
                    val optionItems = StageField.toStageOptions(colors, property)
                    StageField(
                        baseField,
                        optionItems,
                        StageConvertMode.fromValue(property?.convertMode)
                    )
                }
                EFieldType.FORM_GRID -> {
                    FormGridTableData(
                        baseField,
                        property?.tableQuestionConfig
                    )
                }
                else -> {
                    baseField
                }
            }
            // The result is keyed by the fieldMap key, not by value.id.
            tableData[key] = extField
        }
        return tableData
    }

    /**
     * Wraps a link field with its linked table and the display flags derived from the property.
     */
    private fun buildLinkField(
        baseField: BaseStModel,
        property: FieldProperty,
        colors: List<TableMetaModel.ColorsMap>,
        timeZone: String?
    ): LinkFieldInfo {
        val linkTable = buildLinkTable(
            baseField.cardItem.baseId,
            property,
            colors,
            timeZone
        )
        // Visible when tableVisible is true or when tableAddable is absent. Example: tableVisible
        // null and tableAddable false gives not visible; tableAddable null gives visible whatever
        // tableVisible holds.
        val tableVisible = (property.tableVisible == true || property.tableAddable == null)
        // Addable unless tableAddable is explicitly false.
        val tableAddable = property.tableAddable == true || property.tableAddable == null
        // Multiple defaults to true; the deny and deleted flags count only when exactly true.
        return LinkFieldInfo(
            baseField,
            linkTable,
            property.multiple ?: true,
            tableVisible,
            tableAddable,
            property.linkFilterFieldDeny == true,
            property.linkTableIsDelete == true,
            property.filterInfo
        )
    }

    /**
     * Returns the linked table for a property; the flag picks the shared cached instance or a new
     * CardItem2 on each call.
     */
    private fun buildLinkTable(
        baseId: String,
        property: FieldProperty,
        colors: List<TableMetaModel.ColorsMap>,
        timeZone: String?
    ): CardItem2 {
        return if (RenvilixFeatures.isLinkFieldMemoryLargeFixEnabled()) {
            buildLinkTableCached(
                baseId,
                property,
                colors,
                timeZone
            )
        } else {
            // A new LINK-type table is built and filled on every call, so two fields linking the
            // same table get separate instances.
            val linkTable = CardItem2(
                baseId,
                property.tableId,
                ETableType.LINK
            )
            fillLinkTable(
                linkTable,
                baseId,
                property,
                colors,
                timeZone
            )
            linkTable
        }
    }

    /**
     * Looks up the linked table by id in AppRegistry. On a miss it builds and fills a new one,
     * registering it only when the property carries fields. On a hit it refills the same instance
     * only when fields are present, so every field holding that instance sees the update.
     */
    private fun buildLinkTableCached(
        baseId: String,
        property: FieldProperty,
        colors: List<TableMetaModel.ColorsMap>,
        timeZone: String?
    ): CardItem2 {
        // A null tableId is looked up under the empty-string key.
        var linkTable = AppRegistry.getInstance().find(property.tableId ?: "")
        if (linkTable == null) {
            linkTable = CardItem2(
                baseId,
                property.tableId,
                ETableType.LINK
            )
            //给关联表设置fields
            fillLinkTable(
                linkTable,
                baseId,
                property,
                colors,
                timeZone
            )
            // A table built without field definitions is returned but never cached, so a later
            // call builds it again.
            if (property.fields?.isNotEmpty() == true) {
                // cache linked table if it includes "fields"
                AppRegistry.getInstance().register(linkTable)
            }
            BearLogger.infoTagged(TAG,"store no linktable exit，${property.tableId}")
        } else {
            // A hit whose property has no fields returns the cached table unchanged.
            if (property.fields?.isNotEmpty() == true) {
                // update exited linked table if it includes "fields"
                fillLinkTable(
                    linkTable,
                    baseId,
                    property,
                    colors,
                    timeZone,
                )
            }
        }
        return linkTable
    }

    /**
     * Overwrites the table's fields, view, primary field and colors from the property and returns
     * the same instance.
     */
    private fun fillLinkTable(
        linkTable: CardItem2,
        baseId: String,
        property: FieldProperty,
        colors: List<TableMetaModel.ColorsMap>,
        timeZone: String?
    ): CardItem2 {
        // Recursive step: the linked table's own fields go through buildFields, with a missing
        // fields map treated as empty.
        val fields = buildFields(linkTable, colors, property.fields ?: emptyMap(), timeZone)
        linkTable.fields = fields
        // Linked tables always get a grid view with an empty name and no header, using the
        // property's viewId.
        linkTable.tableInfo = TableInfo2(linkTable, property.viewId, "", RenvilixViewType2.GRID, null)
        linkTable.primaryFieldId = property.primaryFieldId
        linkTable.colors = colors
        return linkTable
    }


    /**
     * The view uses the viewId passed to the constructor, while name, type and header text come
     * from the fetched model.
     */
    private fun buildView(cardItem: CardItem2, tableInfo: TableMetaModel): TableInfo2 {
        val headerModel = FormHeaderModel(SegmentTransformer.toRichContent(tableInfo.currentViewDescription?.content))
        return TableInfo2(
            cardItem,
            viewId,
            tableInfo.currentViewName,
            tableInfo.viewType,
            headerModel,
            tableInfo.viewUnreadableRequiredField
        )
    }

    /**
     * Entry point as an RxJava Function: each call builds a new root CardItem2 from the fetched
     * model.
     */
    override fun apply(tableModel: TableMetaModel): CardItem2 {
        val cardItem = CardItem2(baseId, tableId, tableType)
        // When no table type was given, it is derived from the view: a form view gives FORM, any
        // other view gives CARD.
        if (tableType == null) {
            if (RenvilixViewType2.isFormView(tableModel.viewType)) {
                cardItem.tableType = ETableType.FORM
            } else {
                cardItem.tableType = ETableType.CARD
            }
        }
        cardItem.fieldIds = fieldIds
        cardItem.stackViewId = tableModel.stackViewId
        cardItem.tableName = tableModel.tableName
        cardItem.bizType = tableModel.bizType
        cardItem.tableInfo = buildView(cardItem, tableModel)
        // The root fields are built with the table's own colors and time zone, which link tables
        // below it reuse.
        cardItem.fields = buildFields(
            cardItem,
            tableModel.colors,
            tableModel.fields,
            tableModel.timeZone
        )
        cardItem.primaryFieldId = tableModel.primaryFieldId
        cardItem.setRecordAddable(tableModel.recordAddable)
        cardItem.isPro = tableModel.isPro
        cardItem.isHiddenFieldsDisclosed = !tableModel.shouldDiscloseHiddenFields
        cardItem.baseLocale = tableModel.baseLocale
        cardItem.timeZone = tableModel.timeZone
        cardItem.formulaServiceSuspend = tableModel.isFormulaServiceSuspend
        cardItem.isSubmitTopTipShown = tableModel.submitTopTipShowed
        // The same color list is also stored on each linked table by fillLinkTable.
        cardItem.colors = tableModel.colors
        cardItem.cardCloseReason = tableModel.cardCloseReason
        cardItem.cardCoverId = tableModel.cardCoverId
        cardItem.cardCoverChangeAble = tableModel.coverChangeAble
        cardItem.isPartial = tableModel.isPartial
        return cardItem
    }
}
