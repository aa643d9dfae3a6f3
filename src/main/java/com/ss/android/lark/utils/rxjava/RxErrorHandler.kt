/*
 * Each create call returns a new Consumer that passes the throwable to Log.e under this tag and
 * rethrows nothing.
 */
package com.ss.android.lark.utils.rxjava

import com.ss.android.lark.log.Log
import io.reactivex.functions.Consumer

/** The error consumer of the program's Rx chains that nothing else waits on: the error goes to the log. */
object RxErrorHandler {
    private const val TAG = "RxErrorHandler"

    @JvmStatic
    fun create(): Consumer<Throwable> = Consumer { error -> Log.e(TAG, error) }
}
