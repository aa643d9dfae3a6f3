// Stand-in for the payment SDK's large-amount verify info answer (com.android.ttcjpaysdk.largeamount.bean).
package com.android.ttcjpaysdk.largeamount.bean

class GaltaNorFetchVerifyBean
