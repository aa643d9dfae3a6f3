// Stand-in for the payment SDK's result holder (com.android.ttcjpaysdk.base.ktextension): what a
// guarded call gave, whether it worked, and what it threw.
package com.android.ttcjpaysdk.base.ktextension

class ResultHolder<T>(val value: T?, val isSuccess: Boolean, val e: Throwable?)
