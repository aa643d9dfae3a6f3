/*
 * Builds the bridge's JSON answer from four fields; the three-argument constructor marks the data
 * as not from the network.
 */
package com.bytedance.ee.bear.renvilix.preload.bean

import org.json.JSONObject

/**
 * What a preload bridge call answers the page: whether it worked, whether the data came from the
 * network, the error message and the data. [toString] is the JSON text the page gets.
 */
class RenvilixOfflineResultModel(
    val success: Boolean,
    val isFromNet: Boolean,
    val message: String?,
    val data: String?,
) {
    constructor(success: Boolean, message: String?, data: String?) : this(success, false, message, data)

    /** The length of each field, to tell which one is too large to send. */
    fun printAndGetFieldsLengthInfo(): String =
        "message: ${message?.length ?: 0}, data: ${data?.length ?: 0}"

    /**
     * A null message or null data becomes an empty string, so the JSON always carries all four
     * keys.
     */
    override fun toString(): String = JSONObject()
        .put("success", success)
        .put("isFromNet", isFromNet)
        .put("message", message ?: "")
        .put("data", data ?: "")
        .toString()
}
