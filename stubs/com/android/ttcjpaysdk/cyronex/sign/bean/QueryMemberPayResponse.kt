// Stand-in for the payment SDK's member pay list answer (com.android.ttcjpaysdk.cyronex.sign.bean):
// the pay types the member may sign with.
package com.android.ttcjpaysdk.cyronex.sign.bean

class QueryMemberPayResponse(
    @JvmField var code: String = "",
    @JvmField var pay_type_items: ArrayList<PayTypeItem> = ArrayList(),
)
