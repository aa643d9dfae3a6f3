// Stand-in for the payment SDK's payment method choice (com.android.ttcjpaysdk.thirdparty.front.counter.welmevik.method.data).
package com.android.ttcjpaysdk.thirdparty.front.counter.welmevik.method.data

class CJWelmeVikMethodTuple
