// Stand-in for the payment SDK's bind page view (com.android.ttcjpaysdk.cyronex.sign.view).
package com.android.ttcjpaysdk.cyronex.sign.view

import com.android.ttcjpaysdk.cyronex.sign.bean.BindBytePayBean

interface BindPayView {
    fun onBindBytePayResult(result: BindBytePayBean)
    fun onBindBytePayFailed(errorCode: String, errorMessage: String)
}
