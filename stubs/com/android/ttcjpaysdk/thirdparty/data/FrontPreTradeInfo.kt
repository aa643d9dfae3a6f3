// Stand-in for the payment SDK's pre-trade answer (com.android.ttcjpaysdk.thirdparty.data): the
// payment server's result code ("CD000000" on success) and message, and the cashier page's assets:
// all of them, and the groups the asset picker shows them in (by asset index).
package com.android.ttcjpaysdk.thirdparty.data

import com.android.ttcjpaysdk.base.ui.data.AssetInfoBean

class FrontPreTradeInfo {
    @JvmField
    var code: String = ""

    @JvmField
    var msg: String = ""

    @JvmField
    var pre_trade_info = PreTradeInfo()

    class PreTradeInfo {
        @JvmField var cashier_page_info = CashierPageInfo()
    }

    class CashierPageInfo {
        @JvmField var asset_info = AssetInfo()
    }

    class AssetInfo {
        @JvmField var sub_asset_info_list: ArrayList<AssetInfoBean> = ArrayList()
        @JvmField var asset_primary_show_info = AssetPrimaryShowInfo()
    }

    class AssetPrimaryShowInfo {
        @JvmField var asset_select_page_group_info_list: ArrayList<GroupInfo> = ArrayList()
    }

    class GroupInfo {
        @JvmField var group_type: String = ""
        @JvmField var asset_index_list: ArrayList<Int> = ArrayList()

        /** Whether the group lists the assets of a combined payment. */
        fun checkCombineGroup(): Boolean = group_type.startsWith("combine")
    }
}
