// Stand-in for the payment SDK's sign template answer (com.android.ttcjpaysdk.cyronex.sign.bean):
// the template shown on the sign-only page for an order.
package com.android.ttcjpaysdk.cyronex.sign.bean

class QuerySignInfo(
    @JvmField var code: String = "",
    @JvmField var template_name: String = "",
)
