/*
 * Renders section header rows for a list of search results. createHolder inflates a header row.
 * bind either fills that row from the item's header label or collapses it to zero height for
 * action-recommend, history-list, card and placeholder items. headerIdOf groups positions by each
 * item's headerId. Both onBindViewHolder overloads run the header binder from binderConfig for
 * items with a visible header, then hand over to the base adapter. removeHistoryHeaders edits the
 * shared item list and then refreshes the whole list. The background chosen by
 * enableCardBackground applies only to rows bound after the call.
 */
package search.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R
import com.ss.android.lark.search.ai.SearchQAHistoryInfo
import com.ss.android.lark.search.dto.ViewDataBinder
import com.ss.android.lark.search.dto.info.SearchActionRecommendInfo
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchCardInfo
import com.ss.android.lark.search.dto.info.SearchHistoryListInfo
import com.ss.android.lark.search.dto.info.SearchPlaceholderInfo
import com.ss.android.lark.search.ui.result.BinderConfig
import com.ss.android.lark.search.ui.result.adapter.MultiTypeAdapter
import belvara.SearchTalreRel
import recycler.adapter.AdapterBase
import view.ApiProxy
import util.ViewUtils

class RecommendHeaderAdapter(
    private val context: Context,
) : MultiTypeAdapter(), AdapterBase<HeaderViewHolder> {

    private var useCaptionColor = false
    private val headerHelper = SearchTalreRel()
    private var cardBackgroundEnabled = false
    /**
     * onBindViewHolder reads this on every bind, so a config passed to setBinderConfig applies
     * from the next bind onward.
     */
    private var binderConfig: BinderConfig = BinderConfig(context, 2)

    init {
        setHasStableIds(true)
    }

    fun getBinderConfig(): BinderConfig = binderConfig

    override fun createHolder(group: ViewGroup?): HeaderViewHolder {
        val view = ApiProxy.inflateView(
            LayoutInflater.from(group?.context),
            R.layout.item_card_recommend_header_for_list,
            group,
            false
        )
        // A null view from ApiProxy.inflateView throws a NullPointerException here rather than
        // producing an empty holder.
        return HeaderViewHolder(view!!)
    }

    override fun bind(holder: HeaderViewHolder?, i: Int) {
        // The cast throws for any item that is not a SearchBaseInfo, so the item list must hold
        // only such items.
        val info: SearchBaseInfo = getItem(i) as SearchBaseInfo

        // These four types get no visible header: the row is hidden and given zero height and zero
        // padding so it takes no space. Holders are recycled between both kinds of item, so the
        // else branch must restore every property set here.
        if (info is SearchActionRecommendInfo || info is SearchHistoryListInfo ||
            info is SearchCardInfo || info is SearchPlaceholderInfo
        ) {
            holder?.itemView?.let {
                it.visibility = View.GONE
                holder.getTitleView().visibility = View.GONE
                holder.getMoreView().visibility = View.GONE
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                it.setPadding(0, 0, 0, 0)
            }
        } else {
            if (useCaptionColor) {
                holder?.getTitleView()?.setTextColor(ViewUtils.getColor(context, R.color.text_caption))
            } else {
                holder?.getTitleView()?.setTextColor(ViewUtils.getColor(context, R.color.text_title))

            }
            // The more icon stays hidden for every visible header; only the title is shown.
            holder?.getTitleView()?.text = info.getHeaderLabel()
            holder?.getTitleView()?.visibility = View.VISIBLE
            holder?.getMoreView()?.visibility = View.GONE

            holder?.itemView?.let {
                it.background = if (cardBackgroundEnabled) {
                    ViewUtils.getDrawable(it.context, R.drawable.item_card_header_bg)
                } else {
                    ViewUtils.getDrawable(it.context, R.color.bg_body)
                }
                it.visibility = View.VISIBLE
                // Restores the normal height after a recycled holder may have been collapsed to
                // zero by the branch above.
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Padding is 16dp on the sides and 12dp top and bottom, undoing the zero padding
                // set for hidden rows.
                it.setPadding(ViewUtils.dp2px(16), ViewUtils.dp2px(12), ViewUtils.dp2px(16), ViewUtils.dp2px(12))
            }
        }
    }

    /**
     * 移除问答历史项，以及历史列表和与之相邻的标题、分隔占位项。
     */
    fun removeHistoryHeaders() {
        // Only the first SearchQAHistoryInfo is removed; any later ones stay in the list.
        val idx = items.indexOfFirst { it is SearchQAHistoryInfo }
        if (idx >= 0) items.removeAt(idx)

        // The loop breaks right after its removals, so the iterator is never advanced once items
        // has changed.
        for (item in items) {
            if (item is SearchHistoryListInfo) {
                // Position is looked up again because the removal above may have shifted indices.
                // A result of -1 means the history list is the first item, so there is no header
                // before it.
                var idx = items.indexOf(item) - 1
                if (idx != -1) {
                    val info = items[idx]
                    if (info is SearchPlaceholderInfo && info.getPlaceholderType() == SearchPlaceholderInfo.Type.RECOMMEND_HISTORY_HEADER) {
                        items.remove(info)
                    }
                }
                // Recomputed after the possible header removal. For example, with the header at 3
                // and the history list at 4, removing the header moves the list to 3, so the
                // divider is checked at 4.
                idx = items.indexOf(item) + 1
                if (idx < items.size) {
                    val info = items[idx]
                    if (info is SearchPlaceholderInfo && (info.getPlaceholderType() == SearchPlaceholderInfo.Type.DIVIDER_14DP
                            || info.getPlaceholderType() == SearchPlaceholderInfo.Type.DIVIDER_8DP)
                    ) {
                        items.remove(info)
                    }
                }
                items.remove(item)
                break
            }
        }
        // Refreshes the whole list even when nothing was removed.
        notifyDataSetChanged()
    }

    override fun headerIdOf(position: Int): Long {
        // Adjacent positions whose items share a headerId fall under the same header.
        return (getItem(position) as SearchBaseInfo).headerId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Routing to the payload overload with an empty list keeps both bind paths on the same
        // steps.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val info = getItem(position) as SearchBaseInfo
        // The same four types hidden in bind are skipped here, so the header binder only sees
        // items whose header is visible.
        if (info !is SearchHistoryListInfo && info !is SearchActionRecommendInfo &&
            info !is SearchCardInfo && info !is SearchPlaceholderInfo
        ) {
            val binder: ViewDataBinder? = binderConfig.getHeaderBinder()
            if (binder != null) {
                binder.bind(info, position, holder)
            }
        }
        // Runs for every item, after the header binder, so the base adapter's own binding always
        // happens.
        super.onBindViewHolder(holder, position, payloads)
    }

    fun enableCardBackground() {
        cardBackgroundEnabled = true
    }

    fun setBinderConfig(binderConfig: BinderConfig) {
        this.binderConfig = binderConfig
    }

    companion object
}
