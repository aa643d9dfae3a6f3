/*
 * Edits a form's rating question inside the cell instead of opening a panel. initView puts a
 * BTRatingBar into the container and passes each selected value to listener, with an analytics
 * report. bindData must come after initView: it reads the range and symbol from whichever field
 * model kind is bound, then sets up the bar's value, range, editability and icons. The panel's
 * lifecycle hooks do nothing, and its height is 0.
 */
package com.bytedance.ee.bear.renvilix.card.view.form

import android.view.ViewGroup
import android.widget.FrameLayout
import app.renvilix.card.CardHost
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.NumberModel
import com.bytedance.ee.bear.bitable.card.model.stmodel.field.CardField
import com.bytedance.ee.bear.bitable.common.widgets.rating.BTRatingBar
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingIconConfig
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingSelectListener
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingStarSizeInfo
import fieldmodel.NumberFieldModel
import renvilix.cell.field.FieldCellModel
import renvilix.rating.CellPanel
import renvilix.rating.PanelCallback

/**
 * A form's rating question edited in place: the rating bar shows in the cell itself and a tap on
 * a value sets it (no panel opens over the page).
 */
class FormRatingCellViewHolder(private val cellHost: CardHost?) : CellPanel<NumberModel>() {

    /**
     * Receives every selected value; while it is null, a change is still sent to analytics but
     * goes nowhere else.
     */
    var listener: PanelCallback? = null

    /**
     * Null until initView finds a container; bindData does nothing while it is null.
     */
    private var ratingBar: BTRatingBar? = null
    /**
     * The symbol of the bound field, kept so that the rating-change report can name it.
     */
    private var symbol: String? = null

    override fun onShown() {}

    override fun onHidden() {}

    /** Nothing shows over the page. */
    override fun getHeight(): Int = 0

    override fun initView() {
        // With no container no bar is made, and every later bindData returns early.
        val parent = container ?: return
        ratingBar = BTRatingBar(parent.context).also {
            parent.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            it.setRatingChangeListener(object : RatingSelectListener {
                override fun onRatingSelected(value: Int?) {
                    // The value may be null and is passed on unchanged.
                    listener?.onValueChanged(value)
                    cellHost?.analytics?.reportRatingChange(symbol)
                }
            })
        }
    }

    override fun bindData(fieldModel: FieldCellModel<List<NumberModel>>?, width: Int) {
        val bar = ratingBar ?: return
        fieldModel ?: return
        // min and max fall back to 1 and 5 when the field gives none; a field with max 10 and no
        // min gives 1 to 10. Any other kind of field leaves the bar as it is.
        val (min, max) = when (val field = fieldModel.entity) {
            is CardField -> {
                symbol = field.fieldBean.property?.rating?.symbol
                (field.fieldBean.property?.min?.toInt() ?: 1) to (field.fieldBean.property?.max?.toInt() ?: 5)
            }
            is NumberFieldModel -> {
                symbol = field.ratingSymbol
                (field.min?.toInt() ?: 1) to (field.max?.toInt() ?: 5)
            }
            else -> return
        }
        // The initial rating is the cell's first number cut to an Int; a cell with no number
        // leaves it unset.
        val info = BTRatingBar.RatingBarInfo()
            .setInitRating(fieldModel.getFirstOfType(NumberModel::class.java)?.numberValue?.toInt())
            .setMinRating(min)
            .setMaxRating(max)
            .setStarConfig(RatingStarSizeInfo(32, 8, null))
            .setClickable(false)
            .setEnabled(fieldModel.isEditable)
            .setResizeOnLayout(true)
        // Number symbols get one icon for each value from min to max. mapNotNull drops values that
        // have no icon, so the style list can be shorter than the range. Other symbols use a
        // single icon, with "star" when there is no symbol.
        if (RatingIconConfig.isNumberType(symbol)) {
            info.setRatingStyles((min..max).mapNotNull { RatingIconConfig.getNpsIcon(it.toString()) }).setUseStyleLookup(true)
        } else {
            val icon = RatingIconConfig.getNormalIcon(symbol ?: "star")
            info.setIconWidth(icon?.selectedResId).setIconHeight(icon?.unSelectedColorResId)
        }
        bar.setRatingBarInfo(info)
    }
}
