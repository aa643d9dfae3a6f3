/*
 * Feeds a RecyclerView with rating bars that show NumberModel values read-only and report taps
 * through ItemClickListener. Callers set the icon id, range and hideEmpty through setRatingConfig,
 * and the data through setItems or setSingleItem; only the item setters call notifyDataSetChanged.
 * In compact mode, RatingBarCellCreator supplies both the cell view and its binding. Otherwise
 * each holder inflates a layout and builds a RatingBarInfo itself. In the default mode, all bars
 * share one starSize object, which the adapter changes whenever a bar reports a new star size.
 */
package renvilix.rating

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.NumberModel
import com.bytedance.ee.bear.bitable.common.widgets.rating.BTRatingBar
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingIconConfig
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingStarSizeInfo
import com.bytedance.ee.bear.bitable.uikit.fieldcell.RatingBarModel
import com.bytedance.ee.bear.bitable.uikit.fieldcell.creator.RatingBarCellCreator
import log3.BearLogger
import style.CellStyle
import view.ApiProxy

// 用 BTRatingBar 展示星级评分字段的值。
@SuppressLint("NotifyDataSetChanged")
class RatingItemsAdapter(
    private val context: Context,
    private val isLeft: Boolean
) : RecyclerView.Adapter<RatingItemsAdapter.RatingViewHolder>(),
    BTRatingBar.RatingStarSizeUpdateListener {

    private val tag = "RatingItemsAdapter"
    /**
     * When true, only one row is shown, whatever the item count.
     */
    private var hideEmpty: Boolean = false
    private var editable = false
    private var items: ArrayList<NumberModel> = arrayListOf()
    /**
     * Starts as an empty string; setRatingConfig only accepts non-null ids.
     */
    private var ratingId: String? = ""
    private var maxValue: Int = 5
    private var minValue: Int = 1
    private var listener: ItemClickListener? = null

    /**
     * Shared by every bar bound in the default mode. updateStarSize changes it in place, so later
     * binds use the resized values.
     */
    private var starSize: RatingStarSizeInfo? = RatingStarSizeInfo(20, 4, null)
    /**
     * Decides both the view that is created and how it is bound, so it must be set before view
     * holders are created.
     */
    private var useNewLayout: Boolean = false
    private val cellRenderer = RatingBarCellCreator(CellStyle())

    /**
     * Called by bars that registered this adapter as their listener. It changes the shared
     * starSize instead of replacing it.
     */
    override fun updateStarSize(iconSize: Int, starPadding: Int) {
        starSize?.setIconSize(iconSize)
        starSize?.setStarPadding(starPadding)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        if (useNewLayout) {
            // With no items, position 0 binds a null value, so an empty bar is still drawn. A null
            // ratingId falls back to an empty string.
            val item = if (items.isEmpty()) null else items[position]
            cellRenderer.bindRatingWithStyle(
                holder.ratingBar,
                RatingBarModel(
                    item?.numberValue?.toInt(),
                    maxValue,
                    minValue,
                    ratingId ?: ""
                )
            )
            holder.itemView.setOnClickListener {
                listener?.onItemClick(item)
            }
            return
        }

        val item = if (items.isEmpty()) null else items[position]
        // Bars resize on layout, except on the left side, where they resize only when editable.
        var isResizeOnLayout = true
        if (isLeft) {
            isResizeOnLayout = editable
        }

        // Left-side bars drop their left margin.
        if (isLeft) {
            (holder.ratingBar.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = 0
        }

        BearLogger.debugTagged(tag, "onBindViewHolder")
        ratingId?.let { ratingId ->
            val ratingBar = holder.ratingBar

            // Number-type ids need one icon per value, e.g. range 1..3 looks up icons for 1, 2 and
            // 3. Other ids use one normal icon for every star.
            if (RatingIconConfig.isNumberType(ratingId)) {
                // 数字类型的图标按每个分值分别取图标
                val styles = arrayListOf<RatingIconConfig.NpsIconResInfo>()
                // An inverted range leaves the style list empty.
                if (minValue <= maxValue) {
                    for (i in minValue..maxValue) {
                        RatingIconConfig.getNpsIcon(i.toString())?.apply {
                            ApiProxy.addToList(styles, this)
                        }
                    }
                }
                ratingBar.setRatingBarInfo(
                    BTRatingBar.RatingBarInfo()
                        .setInitRating(item?.numberValue?.toInt())
                        .setMinRating(minValue)
                        .setMaxRating(maxValue)
                        .setUseStyleLookup(true)
                        .setEnabled(false)
                        .setRatingStyles(styles)
                        .setClickable(true)
                        .setResizeOnLayout(isResizeOnLayout)
                        .setStarConfig(starSize)
                )
            } else {
                val icon = RatingIconConfig.getNormalIcon(ratingId)
                ratingBar.setRatingBarInfo(
                    BTRatingBar.RatingBarInfo()
                        .setInitRating(item?.numberValue?.toInt())
                        .setMaxRating(maxValue)
                        .setMinRating(minValue)
                        .setIconWidth(icon?.selectedResId)
                        .setIconHeight(icon?.unSelectedColorResId)
                        .setUseStyleLookup(false)
                        .setEnabled(false)
                        .setClickable(true)
                        .setResizeOnLayout(isResizeOnLayout)
                        .setStarConfig(starSize)
                )
            }
            // Registering the adapter lets each bar report its computed star size back into
            // starSize.
            ratingBar.setRatingStarSizeUpdateListener(this)
            holder.itemView.setOnClickListener {
                listener?.onItemClick(item)
            }
        }
    }

    /**
     * A null or empty list keeps the previous items instead of clearing them. editable is still
     * updated and the rows are redrawn.
     */
    fun setItems(items: List<NumberModel>?, editable: Boolean) {
        this.editable = editable
        if (!items.isNullOrEmpty()) {
            this.items.clear()
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    /**
     * Always clears first, so a null model leaves the adapter empty and a single empty row is
     * shown.
     */
    fun setSingleItem(items: NumberModel?, editable: Boolean) {
        this.editable = editable
        this.items.clear()
        if (items != null) {
            ApiProxy.addToList(this.items, items)
        }
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so rows keep their old content until the next notify.
     */
    fun clearItems() {
        items.clear()
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    /**
     * Does not notify; the new config takes effect on the next bind, e.g. the notify in setItems.
     */
    fun setRatingConfig(ratingId: String, maxValue: Int, minValue: Int, hideEmpty: Boolean) {
        this.ratingId = ratingId
        this.maxValue = maxValue
        this.minValue = minValue
        this.hideEmpty = hideEmpty
    }

    fun setCompactMode(isCompact: Boolean) {
        useNewLayout = isCompact
    }

    /**
     * Example: hideEmpty false with 3 items gives 3 rows. hideEmpty true with 3 items gives 1 row
     * showing only the first item. No items gives 1 empty row.
     */
    private fun getVisibleItemCount(): Int = if (hideEmpty || items.isEmpty()) 1 else items.size

    override fun getItemCount(): Int = getVisibleItemCount()

    /**
     * The compact view is given the cell_rating id so that RatingViewHolder can find it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        if (useNewLayout) {
            return cellRenderer.createView(context, parent).also {
                it.id = R.id.cell_rating
            }.let {
                RatingViewHolder(it)
            }
        }
        val contentView = ApiProxy.inflateChildView(
            LayoutInflater.from(context),
            R.layout.renvilix_cell_rating_item_inner_content,
            parent,
            false
        )

        return RatingViewHolder(contentView)
    }

    inner class RatingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both layouts must provide a BTRatingBar with id cell_rating; findViewById also matches
         * the root view itself.
         */
        val ratingBar: BTRatingBar = view.findViewById(R.id.cell_rating)
    }

    interface ItemClickListener {
        fun onItemClick(item: NumberModel?)
    }
}
