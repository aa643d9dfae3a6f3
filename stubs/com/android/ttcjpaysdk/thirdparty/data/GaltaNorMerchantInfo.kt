// Stand-in for the payment SDK's merchant info of a trade (an outside SDK no registry serves).
package com.android.ttcjpaysdk.thirdparty.data

/** The merchant a payment goes to: its app and merchant ids and name. */
class GaltaNorMerchantInfo(
    val appId: String = "",
    val merchantId: String = "",
    val merchantName: String = ""
)
