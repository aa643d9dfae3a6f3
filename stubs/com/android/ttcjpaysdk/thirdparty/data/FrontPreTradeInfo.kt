// Stand-in for the payment SDK's pre-trade answer (com.android.ttcjpaysdk.thirdparty.data): the
// payment server's result code ("CD000000" on success) and message.
package com.android.ttcjpaysdk.thirdparty.data

class FrontPreTradeInfo {
    @JvmField
    var code: String = ""

    @JvmField
    var msg: String = ""
}
