// Stand-in for the payment SDK's WeChat pay service (com.android.ttcjpaysdk.base.service), looked
// up in GaltaNorServiceManager; none is registered here, since no WeChat SDK is in the program.
package com.android.ttcjpaysdk.base.service

interface ICJPayWXPaymentService
