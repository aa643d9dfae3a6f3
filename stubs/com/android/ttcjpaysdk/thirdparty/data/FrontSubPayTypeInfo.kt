// Stand-in for the payment SDK's sub pay type (com.android.ttcjpaysdk.thirdparty.data): one way to
// pay as the cashier lists it; made from a picked asset it takes the asset's index and choice.
package com.android.ttcjpaysdk.thirdparty.data

import com.android.ttcjpaysdk.base.ui.data.AssetInfoBean
import com.android.ttcjpaysdk.base.ui.data.FrontPayTypeData

class FrontSubPayTypeInfo() {
    @JvmField var index: Int = 0
    @JvmField var icon_url: String = ""
    @JvmField var status: String = ""
    @JvmField var title: String = ""
    @JvmField var sub_title: String = ""
    @JvmField var msg: String = ""
    @JvmField var desc_title: String = ""
    @JvmField var pay_type_data = FrontPayTypeData()
    @JvmField var choose: Boolean = false
    @JvmField var sub_pay_type: String = ""
    @JvmField var tagBgColor: String = ""
    @JvmField var assetInfo: AssetInfoBean? = null

    constructor(asset: AssetInfoBean) : this() {
        assetInfo = asset
        index = asset.asset_basic_show_info.index
        choose = asset.asset_basic_show_info.choose
        title = asset.asset_basic_show_info.title
        status = asset.asset_basic_show_info.status
    }
}
