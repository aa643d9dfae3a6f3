/*
 * The data field starts null and holds, untyped, whatever setData last stored; code, message and
 * body are fixed at construction.
 */
package com.ss.android.lark.security.compliance.infra.network

import com.google.gson.JsonObject

/**
 * A parsed response: its code, message and whole body, and the data read from the body.
 */
class NetworkResponse(val code: Int, val message: String, val body: JsonObject) {

    private var data: Any? = null

    fun getData(): Any? = data

    fun setData(data: Any?) {
        this.data = data
    }
}
