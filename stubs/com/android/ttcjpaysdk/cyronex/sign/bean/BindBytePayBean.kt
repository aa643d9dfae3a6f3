// Stand-in for the payment SDK's bind answer (com.android.ttcjpaysdk.cyronex.sign.bean): the
// server's code and message for binding an account to a sign order.
package com.android.ttcjpaysdk.cyronex.sign.bean

class BindBytePayBean(
    @JvmField var code: String = "",
    @JvmField var msg: String = "",
)
