// Stand-in for the payment SDK's sign info answer (com.android.ttcjpaysdk.cyronex.counter.outer.bean):
// the sections kept as the raw JSON text of the answer.
package com.android.ttcjpaysdk.cyronex.counter.outer.bean

class GaltaNorSignInfoQueryResponse {
    @JvmField
    var retain_info_v2_raw_string: String = ""

    @JvmField
    var promotion_voucher_info_raw_string: String = ""

    @JvmField
    var protocol_info_raw_string: String = ""

    @JvmField
    var protocol_group_names_raw_string: String = ""
}
