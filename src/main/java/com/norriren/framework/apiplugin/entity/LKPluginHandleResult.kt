package com.norriren.framework.apiplugin.entity

import org.json.JSONObject

/**
 * A plugin's result of handling an event: the data returned to the caller, its code
 * ([Int.MIN_VALUE]: none given), whether handling ends here ([isCease]) and any binary buffers.
 */
class LKPluginHandleResult private constructor(
    val data: JSONObject?,
    val code: Int,
    val isCease: Boolean,
    val arrayBuffers: Map<String, ByteArray>?
) : LKBasePluginResult() {
    class Builder {
        private var data: JSONObject? = null
        private var code: Int = Int.MIN_VALUE
        private var cease: Boolean = false
        private var arrayBuffers: Map<String, ByteArray>? = null

        fun setData(data: JSONObject?) = apply { this.data = data }

        fun setCode(code: Int) = apply { this.code = code }

        fun setCease(cease: Boolean) = apply { this.cease = cease }

        fun setArrayBuffers(arrayBuffers: Map<String, ByteArray>?) = apply { this.arrayBuffers = arrayBuffers }

        fun build(): LKPluginHandleResult = LKPluginHandleResult(data, code, cease, arrayBuffers)
    }
}
