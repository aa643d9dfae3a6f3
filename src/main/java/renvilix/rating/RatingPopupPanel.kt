/*
 * Popup-style rating panel. initView inflates a recycler list of rating items into the container
 * and creates a RatingEditPanel for editing. bindData, once the recycler exists, configures both
 * the list and the edit panel from either a CardField property or a NumberFieldModel. In compact
 * mode it also widens the container when the items would not fit. onShown opens the edit panel
 * with the selected model and onHidden dismisses it. Rating changes, edit panel dismissal and item
 * clicks are all forwarded to the PanelCallback listener.
 */
package renvilix.rating

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renvilix.card.CardHost
import renvilix.cell.field.FieldCellModel
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.card.model.jsmodel.cellvalue.NumberModel
import com.bytedance.ee.bear.renvilix.card.model.stmodel.field.CardField
import com.bytedance.ee.bear.renvilix.common.widgets.flex.InnerRecyclerView
import com.bytedance.ee.util.ui.ScreenUtils
import fieldmodel.NumberFieldModel
import log3.BearLogger
import model.srcobj.SrcObjInfo
import view.ApiProxy

/**
 * 评分弹窗编辑栏
 */
@Suppress("LeakingThis")
open class RatingPopupPanel(
    private val compact: Boolean = false,
    private val cellHost: CardHost?
) : CellPanel<NumberModel>(),
    RatingEditPanel.Callback, RatingItemsAdapter.ItemClickListener {

    private val logTag = "RatingBaseCellViewHolde"

    private var recyclerView: InnerRecyclerView? = null
    private var ratingAdapter: RatingItemsAdapter? = null

    /**
     * Set by the owning cell after attachContainer; while it is null, every forward to it is
     * skipped.
     */
    var listener: PanelCallback? = null

    /**
     * Filled only by NumberFieldModel binds, from ratingSymbol, and sent with rating-change
     * analytics. It stays null for CardField fields.
     */
    private var sourceId: String? = null

    // 自定义 Title 展示
    private var customTitle: String? = null
    private var isShowing = false

    // 评分编辑弹窗
    private var popup: RatingEditPanel? = null
    /**
     * The first NumberModel from the last NumberFieldModel bind; CardField binds leave it
     * unchanged.
     */
    private var selectedModel: NumberModel? = null

    override val title: String?
        get() = customTitle

    override fun onShown() {
        isShowing = true
        // The edit panel exists only if initView had a container; otherwise nothing opens.
        popup?.setRatingModelAndShow(selectedModel)
    }

    override fun onHidden() {
        isShowing = false
        // Only an edit panel that is currently showing gets dismissed.
        if (popup?.isShowing() == true) {
            popup?.dismiss()
        }
    }

    override fun getHeight(): Int {
        return popup?.getPanelHeight() ?: 0
    }

    override fun initView() {
        // Without a container all view setup is skipped and only an error is logged. recyclerView
        // then stays null, so every later bindData call does nothing.
        container?.let { parent ->
            ApiProxy.inflate(LayoutInflater.from(parent.context), R.layout.renvilix_cell_rating_item_content, parent)
            recyclerView = parent.findViewById(R.id.rating_items_recycler)
            ratingAdapter = RatingItemsAdapter(
                parent.context,
                isLeft = compact
            ).apply {
                setItemClickListener(this@RatingPopupPanel)
            }
            recyclerView?.layoutManager = LinearLayoutManager(parent.context)
            recyclerView?.adapter = ratingAdapter
            // Puts 3dp above and below each item, so neighbouring items sit 6dp apart.
            recyclerView?.addItemDecoration(SpacingDecoration(ScreenUtils.dpToPx(3)))
            recyclerView?.enableInnerScroll(135f)
            popup = RatingEditPanel(parent.context, cellHost?.analytics).apply { callback = this@RatingPopupPanel }
        } ?: kotlin.run { BearLogger.errorTagged(logTag, "can not initView empty container") }
    }

    override fun getWatermark(): SrcObjInfo? {
        return cellHost?.cardPresenter
    }

    override fun onDismiss() {
        // Dismissing the edit panel ends editing in the cell through onPanelDismissed.
        listener?.onPanelDismissed()
    }

    private fun setFullWidth(isFullWidth: Boolean) {
        val width = if (isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        (container?.parent as? FrameLayout)?.layoutParams?.width = width
        container?.layoutParams?.width = width
    }

    /**
     * 当评分发生改变的时候
     * @param rating 当前评分变化的结果
     */
    override fun onRatingChanged(rating: Int?) {
        listener?.onValueChanged(rating)
        // The analytics call uses sourceId, which is null for CardField fields.
        cellHost?.analytics?.reportRatingChange(sourceId)
    }

    override fun onItemClick(model: NumberModel?) {
        // Any item click only requests edit focus; the clicked model is ignored.
        listener?.requestEditFocus()
    }

    // 宽度无效，或评分项排不下时，需要占满整行
    private fun shouldFillWidth(itemCount: Int, maxWidth: Int): Boolean {
        // Each item is counted at 24dp. For example, min 1 and max 5 give 5 items needing 120dp;
        // at 3 px per dp that is 360px, so a maxWidth of 300 fills the row and 400 does not. A
        // zero or negative width or item count always fills the row.
        return maxWidth <= 0 || itemCount <= 0 || itemCount * ScreenUtils.dpToPx(24) > maxWidth
    }

    private fun bindRating(fieldModel: FieldCellModel<List<NumberModel>>?, maxWidth: Int) {
        fieldModel?.entity?.let {
            var fullWidth = false

            when (it) {
                is CardField -> {
                    // A CardField without a fieldBean property skips the whole bind.
                    val property = it.fieldBean?.property ?: return@let
                    // Missing bounds default to a 1..5 scale.
                    val min = property.min?.toInt() ?: 1
                    val max = property.max?.toInt() ?: 5
                    ratingAdapter?.setRatingConfig(
                        property.rating?.symbol ?: "star", max, min, false
                    )
                    val rawData: List<NumberModel>? =
                        try {
                            fieldModel.value
                        } catch (ex: Exception) {
                            ArrayList()
                        }
                    if (compact) {
                        // In compact mode, holding more than one value also forces full width.
                        fullWidth = (rawData?.size ?: 0) > 1 || shouldFillWidth(max - min + 1, maxWidth)
                        setFullWidth(fullWidth)
                    }
                    ratingAdapter?.setItems(rawData, fullWidth)
                    // Unlike the NumberFieldModel branch, this one does not update sourceId, the
                    // title or selectedModel.
                    popup?.updateRatingBarInfo(
                        property.rating?.symbol ?: "star",
                        property.min?.toInt() ?: 1,
                        property.max?.toInt() ?: 5
                    )
                }
                else -> {
                    // Every entity that is not a CardField is treated as a NumberFieldModel, and
                    // the cast throws for any other type.
                    val numberFieldModel = it as NumberFieldModel
                    val min = numberFieldModel.min?.toInt() ?: 1
                    val max = numberFieldModel.max?.toInt() ?: 5
                    sourceId = numberFieldModel.ratingSymbol
                    customTitle = numberFieldModel.title

                    popup?.updateRatingBarInfo(
                        numberFieldModel.ratingSymbol ?: "star",
                        min,
                        max
                    )

                    // The list uses the same 1..5 defaults as the popup above.
                    ratingAdapter?.setRatingConfig(
                        numberFieldModel.ratingSymbol ?: "star",
                        max,
                        min,
                        true
                    )

                    // Only the first NumberModel is kept, and the list then shows just that one
                    // item.
                    selectedModel = fieldModel.getFirstOfType(NumberModel::class.java)

                    if (compact) {
                        fullWidth = shouldFillWidth(max - min + 1, maxWidth)
                        setFullWidth(fullWidth)
                    }

                    popup?.updateRatingFromModel(selectedModel)
                    ratingAdapter?.setSingleItem(selectedModel, fullWidth)
                }
            }
        }
    }

    private inner class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }

    override fun bindData(fieldModel: FieldCellModel<List<NumberModel>>?, width: Int) {
        // Skipped until initView has created the recycler.
        if (fieldModel != null && recyclerView != null) {
            bindRating(fieldModel, width)
        }
    }
}
