/*
 * One shared Gson; fromJson9 parses json into clazz and gives null for a null json.
 */
package com.ss.android.lark.security.compliance.infra.util

import com.google.gson.Gson

/**
 * The one Gson of the security and compliance code.
 */
object GsonUtils2 {

    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson9(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)
}
