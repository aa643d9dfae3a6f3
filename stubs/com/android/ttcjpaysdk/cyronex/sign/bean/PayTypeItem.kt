// Stand-in for the payment SDK's pay type (com.android.ttcjpaysdk.cyronex.sign.bean.PayTypeItem):
// its shown name and, when it can't be used, why.
package com.android.ttcjpaysdk.cyronex.sign.bean

class PayTypeItem(
    @JvmField var displayName: String = "",
    @JvmField var not_support_msg: String = "",
)
