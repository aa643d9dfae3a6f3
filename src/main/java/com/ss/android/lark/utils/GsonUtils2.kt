/*
 * One Gson instance, which is thread-safe, serves both directions; fromJson maps null text to null
 * and throws on malformed JSON.
 */
package com.ss.android.lark.utils

import com.google.gson.Gson

/** The shared Gson of the app's utilities: objects to JSON text and back. */
object GsonUtils2 {

    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = if (json == null) null else gson.fromJson(json, clazz)
}
