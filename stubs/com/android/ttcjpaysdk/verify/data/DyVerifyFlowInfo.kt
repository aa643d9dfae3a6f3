// Stand-in for the payment SDK's verify flow info (com.android.ttcjpaysdk.verify.data): for each way
// of verifying (password, text message), the app, merchant and order it is for.
package com.android.ttcjpaysdk.verify.data

class DyVerifyFlowInfo(@JvmField val product: Product = Product()) {
    /** The ways of verifying this flow offers. */
    class Product(
        @JvmField val PASSWORD: ProductInfo = ProductInfo(),
        @JvmField val MSG: ProductInfo = ProductInfo(),
    )

    /** The app, merchant and order one way of verifying is for. */
    class ProductInfo(
        @JvmField var app_id: String? = null,
        @JvmField var merchant_id: String? = null,
        @JvmField var member_biz_order_no: String? = null,
    )
}
