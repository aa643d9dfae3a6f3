// Stand-in for the payment SDK's balance trade query answer (com.android.ttcjpaysdk.thirdparty.balance.data):
// the trade's status, amount and times, and how its result page shows (the discount banner, as the
// server's JSON text).
package com.android.ttcjpaysdk.thirdparty.balance.data

class GaltaNorBalanceTradeQueryResponseBean {
    @JvmField
    var trade_status: String = ""

    @JvmField
    var trade_amount: Long = 0

    @JvmField
    var result_page_show_conf: ResultPageShowConf = ResultPageShowConf()

    class ResultPageShowConf {
        @JvmField
        var discount_banner: String? = null
    }
}
