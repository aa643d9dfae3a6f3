/*
 * A request answers through one method: onSuccess with its data, or onError with a
 * NetworkErrorResult.
 */
package melbebex

import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult

/** The answer of a passport request: its data, or its error. */
interface DataCallback<T> {
    fun onSuccess(data: T)

    fun onError(error: NetworkErrorResult)
}
