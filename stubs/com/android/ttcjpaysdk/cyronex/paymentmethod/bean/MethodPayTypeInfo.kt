// Stand-in for the payment SDK's pay method item (com.android.ttcjpaysdk.cyronex.paymentmethod.bean):
// one row of the payment method page, with its vouchers and promotion tags.
package com.android.ttcjpaysdk.cyronex.paymentmethod.bean

import com.android.ttcjpaysdk.base.ui.data.FrontPayTypeData

class MethodPayTypeInfo {
    var index: Int = 0
    var payTypeId: String = ""
    var availableFlag: String = ""
    var channelCode: String = ""
    var subChannel: String = ""
    var iconUrl: String = ""
    var title: String = ""
    var subtitle: String = ""
    var desc: String = ""
    var tag: String = ""
    var cardAddExt: String = ""
    var hintText: String = ""
    var linkUrl: String = ""
    var bankName: String = ""
    var extraUrl: String = ""
    var extraText: String = ""
    var extraTag: String = ""
    var extraValue: String = ""
    var voucherLabel: String = ""
    var payMethodTitle: String = ""
    var promoText: String = ""
    var disabled: Boolean = false
    var scene: String = ""
    var sourceType: String = ""
    var agreementChecked: Boolean = false
    var creditMethods: ArrayList<FrontPayTypeData.CreditPayMethod> = ArrayList()
    var creditType: String = ""
    var voucherMsg = FrontPayTypeData.VoucherMsgV2()
    var voucherInfo = FrontPayTypeData.VoucherInfo()
    var voucherIds: ArrayList<String> = ArrayList()
    var recommended: Boolean = false
    var bankCardMode: String = ""
    var jumpUrl: String = ""
    var addiItems: ArrayList<String> = ArrayList()
    var promotionIndex: String = ""
    var voucherShowInfos: HashMap<String, FrontPayTypeData.VoucherShowInfo> = HashMap()
    var promotionPriority = FrontPayTypeData.PromotionShowPriority()
    var checked: Boolean = false
    var promoted: Boolean = false
    var expanded: Boolean = false

    /** Whether the row shows a retaining promotion (set by the page that keeps the user). */
    var isPromotionRetain: Boolean = false

    /** Whether retain types come from the promotion priority. */
    var isRetainPriorityEnabled: Boolean = false

    /** Whether paying also buys something else ("pay and X"). */
    var isPayAndX: Boolean = false

    /** Whether the pay type can be used ("status" 1). */
    val isAvailable: Boolean get() = availableFlag == "1"
}
