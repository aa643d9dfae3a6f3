// Stand-in for the payment SDK's fast pay process info (com.android.ttcjpaysdk.fastpay.data), sent
// with a verify-and-pay request.
package com.android.ttcjpaysdk.fastpay.data

class ProcessInfo
