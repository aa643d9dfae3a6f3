/*
 * Turns a NetworkErrorResult into either text for the user or a PassportError, and substitutes
 * defaults where the server supplied nothing.
 */
package com.ss.android.lark.passport.infra.base.network.error

import com.ss.android.lark.passport.signinsdk_api.base.PassportError
import android.content.Context
import com.ss.android.lark.passport.infra.R
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult

/** The message a user sees for a failed request. */
object NetworkErrorMapper {
    /** The server's message; the generic retry message when it gave none. */
    @JvmStatic
    fun toMessage(context: Context, error: NetworkErrorResult?): String? {
        val message = error?.errorMessage
        // An empty message counts as missing, the same as null.
        return if (message.isNullOrEmpty()) context.getString(R.string.Lark_Legacy_NetworkErrorRetry) else message
    }

    /**
     * The failed request as a reported error: the server's code and message, or [fallbackCode]
     * where no answer gave a code (a missing result, or the local code -1).
     */
    @JvmStatic
    fun map(error: NetworkErrorResult?, fallbackCode: Int): PassportError {
        val code = error?.errorCode ?: -1
        // Code 0 also falls back. For example, map(result with code 0, 500) gives code 500 with
        // the result's message, and a null error gives fallbackCode with a null message.
        return PassportError(if (code == -1 || code == 0) fallbackCode else code, error?.errorMessage)
    }
}
