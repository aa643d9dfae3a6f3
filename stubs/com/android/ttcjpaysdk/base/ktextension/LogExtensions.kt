// Stand-in for the payment SDK's logging extensions (com.android.ttcjpaysdk.base.ktextension).
package com.android.ttcjpaysdk.base.ktextension

import android.util.Log

/** Logs under the provider's tag. */
fun CJTagProvider.logInfo(message: String) {
    Log.i(CJTag(), message)
}

fun CJTagProvider.logError(message: String, throwable: Throwable? = null) {
    Log.e(CJTag(), message, throwable)
}
