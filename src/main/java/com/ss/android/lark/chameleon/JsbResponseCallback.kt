/*
 * JsbHandler.handle reports unreadable params through onError; handlers answer through either
 * method.
 */
package com.ss.android.lark.chameleon

/** The answer to one bridge call from a page: a result, or an error. */
interface JsbResponseCallback {
    fun onSuccess(result: Any?)

    fun onError(error: LKAPIError)
}
