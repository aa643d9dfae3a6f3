// Stand-in for the payment SDK's Alipay service (com.android.ttcjpaysdk.base.service): signs a
// withholding agreement through Alipay's H5 page. Looked up in GaltaNorServiceManager; none is
// registered here, since no Alipay SDK is in the program.
package com.android.ttcjpaysdk.base.service

import android.app.Activity

interface ICJPayAliPaymentService {
    fun independentSignWithH5(activity: Activity?, url: String?)
}
