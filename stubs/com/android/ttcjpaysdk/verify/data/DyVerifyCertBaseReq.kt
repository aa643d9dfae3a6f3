// Stand-in for the payment SDK's member-verify certificate request (com.android.ttcjpaysdk.verify.data):
// the app, merchant and order a certificate call is for; its fields go into the request body as they are.
package com.android.ttcjpaysdk.verify.data

open class DyVerifyCertBaseReq(
    @JvmField var app_id: String? = null,
    @JvmField var merchant_id: String? = null,
    @JvmField var member_biz_order_no: String? = null,
)
