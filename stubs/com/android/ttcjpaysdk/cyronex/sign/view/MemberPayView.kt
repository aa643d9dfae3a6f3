// Stand-in for the payment SDK's member pay page view (com.android.ttcjpaysdk.cyronex.sign.view).
package com.android.ttcjpaysdk.cyronex.sign.view

import bean.FirstPayTypeResponse
import com.android.ttcjpaysdk.cyronex.sign.bean.QueryMemberPayResponse

interface MemberPayView {
    fun onQueryMemberPay(result: QueryMemberPayResponse)
    fun onMemberPayResult(result: FirstPayTypeResponse)
    fun onMemberPayError(errorCode: String, errorMessage: String)
}
