package com.ss.android.lark.passport.infra.base.network.error

import android.content.Context
import com.ss.android.lark.passport.infra.R
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult

/** The message a user sees for a failed request. */
object NetworkErrorMapper {
    /** The server's message; the generic retry message when it gave none. */
    @JvmStatic
    fun toMessage(context: Context, error: NetworkErrorResult?): String? {
        val message = error?.errorMessage
        return if (message.isNullOrEmpty()) context.getString(R.string.Lark_Legacy_NetworkErrorRetry) else message
    }
}
