// Stand-in for the payment infrastructure's bridge module result (com.bytedance.caijing.sdk.infra):
// its code (0 when it worked), message, data, and whether the data goes to the page as it is.
package com.bytedance.caijing.sdk.infra.base.api.container.interfaceWrapper

import org.json.JSONObject

class JSBResult @JvmOverloads constructor(
    private val code: Int,
    private val message: String = "",
    private val data: JSONObject? = null,
    private val raw: Boolean = false,
) {
    fun getCode(): Int = code

    fun getMessage(): String = message

    fun getData(): JSONObject? = data

    fun isRaw(): Boolean = raw
}
