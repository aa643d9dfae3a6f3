// Stand-in for the payment SDK's asset (a card, balance or credit) as the pre-trade answer lists it
// (com.android.ttcjpaysdk.base.ui.data): how it shows, what it is, the assets under it and the
// assets it may be combined with.
package com.android.ttcjpaysdk.base.ui.data

class AssetInfoBean {
    @JvmField var asset_basic_show_info = AssetBasicShowInfo()
    @JvmField var asset_meta_info = AssetMetaInfo()
    @JvmField var asset_combine_pay_info = AssetCombinePayInfo()
    @JvmField var asset_extension_show_info = AssetExtensionShowInfo()
    @JvmField var sub_asset_info_list: ArrayList<AssetInfoBean> = ArrayList()
    @JvmField var promotionScene: String = ""

    /** Whether the asset can only pay together with another one. */
    val isNeedCombine: Boolean get() = asset_basic_show_info.need_combine

    /** Whether the asset can be used ("status" 1). */
    val isEnable: Boolean get() = asset_basic_show_info.status == "1"

    /** The chosen asset under this one, or this one when none under it is chosen. */
    val selectedAsset: AssetInfoBean get() = sub_asset_info_list.find { it.asset_basic_show_info.choose } ?: this

    class AssetBasicShowInfo {
        @JvmField var index: Int = 0
        @JvmField var choose: Boolean = false
        @JvmField var status: String = "1"
        @JvmField var need_combine: Boolean = false
        @JvmField var title: String = ""
    }

    class AssetMetaInfo {
        @JvmField var asset_id: String = ""
        @JvmField var uniqueSymbol: String = ""
        @JvmField var fund_bill_index: String = ""
    }

    class AssetCombinePayInfo {
        @JvmField var default_combine_asset_index: Int = -1
        @JvmField var asset_to_combine_asset_info_list: ArrayList<AssetToCombineAssetInfoBean> = ArrayList()
    }

    class AssetToCombineAssetInfoBean {
        @JvmField var asset_meta_info = AssetMetaInfo()
        @JvmField var jump_info: JumpInfo? = null
    }

    class AssetExtensionShowInfo {
        @JvmField var jump_info = JumpInfo()
    }

    class JumpInfo {
        @JvmField var url: String = ""
        @JvmField var param = JumpParam()
    }

    class JumpParam {
        @JvmField var bind_card_info: String = ""
    }
}
