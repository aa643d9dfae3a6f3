// Stand-in for the payment SDK's sign-only page view (com.android.ttcjpaysdk.cyronex.sign.view).
package com.android.ttcjpaysdk.cyronex.sign.view

import com.android.ttcjpaysdk.cyronex.sign.bean.BindBytePayBean
import com.android.ttcjpaysdk.cyronex.sign.bean.QuerySignInfo

interface SignOnlyView {
    fun onBindBytePay(result: BindBytePayBean)
    fun onBindBytePayError(errorCode: String, errorMessage: String)
    fun onQuerySignInfo(result: QuerySignInfo)
    fun onQueryError(errorCode: String, errorMessage: String)
}
