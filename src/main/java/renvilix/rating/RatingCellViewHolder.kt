/*
 * Card cell for rating fields. On the first bind of a rating field it creates one CellPanel and
 * attaches it to items_container. That panel is a FormRatingCellViewHolder when the new rating UI
 * is on and the cell is highlighted and editable, and a RatingPopupPanel otherwise. The cell
 * registers itself as the panel's PanelCallback. Entering and leaving edit mode calls the panel's
 * onShown or onHidden and tells the CellViewListener that the editable view is detached or
 * attached. Callbacks flow back the other way: a value becomes a one-element NumberModel list,
 * dismissal exits edit mode, and back presses go to the panel.
 */
package renvilix.rating

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.renvilix.card.CardHost
import app.extension.BackPressListener
import renvilix.cell.field.FieldCellModel
import card.cell.BaseCellViewHolder
import card.cell.CellEditListener
import celldelegate.CellDelegate
import celladapter.CellViewListener
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.card.model.jsmodel.cellvalue.NumberModel
import com.bytedance.ee.bear.renvilix.card.model.stmodel.field.CardField
import com.bytedance.ee.bear.renvilix.card.view.form.FormRatingCellViewHolder
import com.bytedance.ee.bear.renvilix.common.model.field.EFieldUIType
import fieldmodel.NumberFieldModel

/**
 * 评分字段项卡片 ViewHolder
 */
class RatingCellViewHolder(
    itemView: View,
    delegate: CellDelegate,
    host: CardHost,
    private val listener: CellViewListener,
    pageMode: Boolean
) : BaseCellViewHolder<List<NumberModel>, Double>(itemView, delegate, host, pageMode),
    CellEditListener, BackPressListener, PanelCallback {

    private var dropTriangle: ImageView? = null
    private var popup: CellPanel<NumberModel>? = null

    init {
        // Only the non-page layout has the drop triangle. In page mode it stays null and every
        // triangle update is skipped.
        if (!pageMode) {
            dropTriangle = itemView.findViewById(R.id.renvilix_cell_drop_triangle)
        }
    }

    override fun updateFieldStyle() {
        super.updateFieldStyle()
        dropTriangle?.let {
            // In the new rating UI a highlighted cell also hides the triangle; otherwise only
            // read-only cells hide it.
            val hideTriangle = if (isNewRatingUi()) {
                !isCellEditable() || highlighted
            } else {
                !isCellEditable()
            }
            it.visibility = if (hideTriangle) View.GONE else View.VISIBLE
        }

        // Once bindModel has picked the inline form panel, the editable view's background is
        // cleared again on every style update, after the base style pass.
        if (backgroundCleared) {
            getEditableView().background = null
        }
    }

    /**
     * Set only when the form panel is chosen and never reset; the panel itself is also created
     * only once.
     */
    private var backgroundCleared = false

    override fun getEditableView(): View {
        // Page mode edits through items_container and card mode through rating_content_layout.
        return itemView.findViewById(if (pageMode) R.id.items_container else R.id.rating_content_layout)
    }

    override fun getEmptyUneditableView(): View? {
        return null
    }

    override fun getPanelHeight(context: Context?): Int {
        // Zero until bindModel has created a panel.
        return popup?.getHeight() ?: 0
    }

    /**
     * 绑定新的字段数据
     */
    override fun bindModel(model: FieldCellModel<List<NumberModel>>?) {
        super.bindModel(model)

        // The width left for rating items after the content offset. The panel uses it to decide
        // whether to fill the row.
        val maxWidth = getCellContentWidth() - getContentOffset()

        if (model == null) {
            return
        }

        // The panel is created only on the first bind of a rating field and then reused. Later
        // binds only rebind data, so the choice between form panel and popup panel is fixed by the
        // state at that first bind.
        if (popup == null && isRatingField(model)) {
            if (isNewRatingUi() && highlighted && isCellEditable()) {
                backgroundCleared = true
                getEditableView().apply {
                    background = null

                }


                popup = FormRatingCellViewHolder(cellContext).apply {
                    val container = itemView.findViewById<View>(R.id.items_container)
                    // If items_container is not a FrameLayout, the as? cast gives null and the
                    // panel is initialised without a container.
                    attachContainer(container as? FrameLayout)
                    this.listener = this@RatingCellViewHolder
                }
            } else {
                popup = RatingPopupPanel(pageMode, cellContext).apply {
                    val container = itemView.findViewById<View>(R.id.items_container)
                    attachContainer(container as? FrameLayout)
                    this.listener = this@RatingCellViewHolder
                }
            }

        }


        // Runs on every non-null bind. It is skipped only while no panel exists, for example for
        // non-rating fields.
        popup?.bindData(model, maxWidth)
    }

    override fun canEditInPlace(): Boolean {
        return false
    }

    override fun enterEditMode() {
        super.enterEditMode()
        dropTriangle?.isSelected = true
        popup?.onShown()
        // While editing, the listener treats the editable view as detached; exitEditMode reverses
        // this with onCellAttached.
        listener.onCellDetached(getEditableView(), this)
    }

    override fun exitEditMode() {
        super.exitEditMode()
        dropTriangle?.isSelected = false
        popup?.onHidden()
        listener.onCellAttached(getEditableView(), this)
    }

    override fun onValueChanged(value: Any?) {
        val number = toNumberModel(value)
        // A null or non-numeric value is passed on as a null list. For example, a rating of 4
        // becomes a list holding one NumberModel with value 4.0.
        notifyCoverChanged(value, number?.let { mutableListOf(it) })
    }

    override fun onPanelDismissed() {
        exitEditMode()
    }

    override fun requestEditFocus() {
        // Ignored for read-only cells or while already editing. Otherwise a click-on-focus cell
        // enters editing through onCellClicked, and any other cell just takes focus.
        if (!isCellEditable() || editing) {
            return
        }
        if (clickOnFocus) {
            onCellClicked()
        } else {
            getEditableView().requestFocus()
        }
    }

    override fun onBackPressed(): Boolean {
        // Without a panel, back presses are never intercepted.
        return popup?.handleBackPressed() ?: false
    }

    private fun toNumberModel(value: Any?): NumberModel? {
        // Any Number subtype is accepted and widened to Double. The formatter is taken only when
        // the field is a NumberFieldModel, and is null otherwise.
        val number = value as? Number ?: return null
        return NumberModel(
            (cellField as? NumberFieldModel)?.formatter,
            number.toDouble()
        )
    }

    private fun isNewRatingUi(): Boolean {
        // The new UI is on unless this app setting is true.
        return !AppSettings.getInstance().getBoolean("ccm.renvilix.field.disable_new_rating_form_edit_ui")
    }

    private fun isRatingField(fieldModel: FieldCellModel<List<NumberModel>>?): Boolean {

        // A CardField reads its type from fieldBean, any other non-null entity reads it from
        // fieldMeta, and a null model or entity gives null, which never equals RATING.
        val type = when (val field = fieldModel?.entity) {
            is CardField -> {
                field.fieldBean.fieldUIType
            }
            null -> {
                null
            }
            else -> {
                field.fieldMeta.uiType
            }
        }

        return type == EFieldUIType.RATING
    }
}
