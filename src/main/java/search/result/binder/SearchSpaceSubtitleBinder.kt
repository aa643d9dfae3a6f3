/*
 * Binds the subtitle for space and wiki results. It joins the result's subtitle with its formatted
 * update time and adds a localized last-updated text for the edit time. It then binds the combined
 * label, with the result's tags, to the holder's subtitle view.
 */
package search.result.binder

import com.norriren.framework.utils.ICUUtils
import com.ss.android.lark.chat.search.R
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchSpaceInfo
import com.ss.android.lark.search.dto.info.SearchWikiInfo
import com.ss.android.lark.search.result.binder.BinderConfig2
import com.ss.android.lark.search.result.binder.CommonBinder2
import com.ss.android.lark.search.result.binder.ItemBinder
import com.ss.android.lark.search.utils.HistoryCache
import com.ss.android.lark.utils.UIHelper
import search.holder.AvatarViewHolder
import searchui.LabelItem

class SearchSpaceSubtitleBinder(
    private val binderConfig: BinderConfig2) : ItemBinder<SearchBaseInfo> {

    override fun bindItem(info: SearchBaseInfo, holder: AvatarViewHolder) {
        // Results that are neither wiki nor space leave the subtitle unbound.
        val spaceInfo = info.transToSpaceInfo() ?: return
        val updateTimeStr =
            HistoryCache.formatTime(binderConfig.mContext, spaceInfo.updateTime, true)
        val info1 = "${info.subTitle} $updateTimeStr"
        val editTimeStr = HistoryCache.formatTime(binderConfig.mContext, spaceInfo.editTime, true)
        // The formatted edit time fills the "timeDate" argument of the localized string.
        val info2 = ICUUtils.icuFormat(
            UIHelper.getString(R.string.Lark_IM_GroupDocsLastUpdated_NoBrackets_Text),
            "timeDate",
            editTimeStr
        )
        // The two parts are joined by a middle dot. Whether the label expands depends on the
        // first-page flag and the result.
        val labelItem = LabelItem("$info1 · $info2").apply {
            tags = info.subTitleTagList
            expanded = CommonBinder2.shouldExpand(binderConfig.isFirstPage, info)
        }
        holder.avatar.item
            .infoArea()
            .bindSubtitleView.bind(labelItem)
    }

    /**
     * A wiki result yields its nested space info, a space result yields itself, and anything else
     * yields null.
     */
    private fun SearchBaseInfo.transToSpaceInfo() = when (this) {
        is SearchWikiInfo -> spaceInfo
        is SearchSpaceInfo -> this
        else -> null
    }
}
