package com.norriren.framework.apiplugin.common

import app.errcode.ApiErrCode
import org.json.JSONObject

/**
 * The response an API plugin gives: its fields ([toJSONObject]), whether it ends the event
 * ([isCease]), its error ([apiErrCode], null on success) with an optional message of its own, the
 * binary buffers it carries and the fields it must not hand out ([rejectedParams]).
 */
open class LKBaseResponseModel {
    var isCease: Boolean = true
    var apiErrCode: ApiErrCode? = null
    var customErrMsg: String? = null
    var arrayBuffers: Map<String, ByteArray>? = null
    open val rejectedParams: Set<String> = emptySet()

    val isFail: Boolean
        get() = apiErrCode != null

    open fun toJSONObject(): JSONObject = JSONObject()
}
