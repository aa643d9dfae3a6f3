// Stand-in for the JS bridge SDK's call result (com.bytedance.sdk.bridge.model): its code (1
// success, 0 error), message and data, and whether the data goes to the page as it is (raw).
package com.bytedance.sdk.bridge.model

import org.json.JSONObject

class BridgeResult {
    private var resultCode: Int = CODE.SUCCESS.value
    private var resultMessage: String? = null
    private var resultData: JSONObject? = null
    private var isRaw: Boolean = false

    fun getCode(): Int = resultCode

    fun setCode(code: Int) {
        resultCode = code
    }

    fun getMessage(): String? = resultMessage

    fun setMessage(message: String?) {
        resultMessage = message
    }

    fun getData(): JSONObject? = resultData

    fun setData(data: JSONObject?) {
        resultData = data
    }

    fun isRaw(): Boolean = isRaw

    /** The page's answer: the code, the message and the data. */
    fun toJSON(): JSONObject = JSONObject()
        .put("code", resultCode)
        .put("msg", resultMessage ?: "")
        .put("data", resultData ?: JSONObject())

    enum class CODE(val value: Int) {
        SUCCESS(1),
        ERROR(0),
        NO_PRIVILEGE(-1),
        NOT_FOUND(-2),
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createSuccessResult(data: JSONObject? = null, msg: String? = null, isRaw: Boolean = false): BridgeResult =
            BridgeResult().apply {
                resultCode = CODE.SUCCESS.value
                resultData = data
                resultMessage = msg
                this.isRaw = isRaw
            }

        @JvmStatic
        @JvmOverloads
        fun createErrorResult(msg: String? = null, data: JSONObject? = null): BridgeResult =
            BridgeResult().apply {
                resultCode = CODE.ERROR.value
                resultMessage = msg
                resultData = data
            }
    }
}
