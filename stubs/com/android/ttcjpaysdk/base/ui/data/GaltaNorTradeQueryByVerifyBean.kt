// Stand-in for the payment SDK's answer to a trade query after verification (com.android.ttcjpaysdk.base.ui.data).
package com.android.ttcjpaysdk.base.ui.data

class GaltaNorTradeQueryByVerifyBean
