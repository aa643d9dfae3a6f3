package com.ss.android.lark.passport.signinsdk_api.base

/** A failed passport request: the server's error code and message (or a local one when no answer came). */
open class NetworkErrorResult @JvmOverloads constructor(
    val errorCode: Int,
    val errorMessage: String?,
    val debugErrorMessage: String? = null
) {
    override fun toString(): String = "NetworkErrorResult(code=$errorCode, message=$errorMessage)"
}
