// Stand-in for the payment SDK's bind-card request (com.android.ttcjpaysdk.base.service.bean).
package com.android.ttcjpaysdk.base.service.bean

import com.android.ttcjpaysdk.base.service.ICJPayNormalBindCardService
import org.json.JSONObject

class NormalBindCardBean {
    var processInfo: String? = null
    var type: ICJPayNormalBindCardService.SourceType? = null
    var bizType: ICJPayNormalBindCardService.BizType = ICJPayNormalBindCardService.BizType.Null
    var payType: String? = null
    var combineType: String? = null
    var hostInfoJSON: JSONObject? = null
    var source: String? = null
    var lynxBindCardSchema: String? = null
    var bindCardInfo: String? = null
    var secondaryConfirmInfo: String? = null
    var payNewCardReconfirmInfo: String? = null
    var nextPage: String? = null
}
