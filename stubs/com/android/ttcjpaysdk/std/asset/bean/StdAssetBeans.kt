// Stand-in for the payment SDK's asset picker list (com.android.ttcjpaysdk.std.asset.bean): the
// groups the picker shows, each with its assets in the group's order, and which groups are open.
package com.android.ttcjpaysdk.std.asset.bean

import com.android.ttcjpaysdk.base.ui.data.AssetInfoBean
import com.android.ttcjpaysdk.thirdparty.data.FrontPreTradeInfo

/** One asset row of the picker. */
class StdAssetItemBean(val assetInfo: AssetInfoBean) {
    /** Marks the row's asset as the chosen one in the data it came from. */
    fun syncChooseToInfo() {
        assetInfo.asset_basic_show_info.choose = true
    }
}

/** One group of the picker: its type, its rows, and whether it is open. */
class AssetGroupWrapper(val groupType: String, val items: List<StdAssetItemBean>, val isExpanded: Boolean)

class StdAssetListBean(
    val groupInfoList: List<FrontPreTradeInfo.GroupInfo>,
    var assetInfoList: ArrayList<AssetInfoBean>,
) {
    /** Which groups (by type) were open before. */
    var expandResult: Map<String, Boolean>? = null

    /** The groups to show; empty until [getAssetListData] builds them. */
    var groups: List<AssetGroupWrapper> = emptyList()

    /** What the rows are paid and verified with (such as "pwd"). */
    var verifyType: String = ""

    /**
     * Builds the groups: each group's assets in its index order (indexes naming no asset of
     * [assetInfoList] are left out), open as [expandResult] says, else as [this.expandResult] says.
     */
    fun getAssetListData(expandResult: Map<String, Boolean>?, selected: AssetInfoBean?, verifyType: String): StdAssetListBean {
        this.verifyType = verifyType
        groups = groupInfoList.map { group ->
            val items = group.asset_index_list.mapNotNull { index ->
                assetInfoList.find { it.asset_basic_show_info.index == index }
            }.map { StdAssetItemBean(it) }
            val open = expandResult?.get(group.group_type) ?: this.expandResult?.get(group.group_type) ?: false
            AssetGroupWrapper(group.group_type, items, open)
        }
        return this
    }
}
