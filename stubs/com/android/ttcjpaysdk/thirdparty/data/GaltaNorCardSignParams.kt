// Stand-in for the payment SDK's card-sign request params (an outside SDK no registry serves).
package com.android.ttcjpaysdk.thirdparty.data

/** What a card-sign request of a payment carries: the bank card and the trade it signs for. */
class GaltaNorCardSignParams(
    val bankCardId: String = "",
    val tradeNo: String = ""
)
