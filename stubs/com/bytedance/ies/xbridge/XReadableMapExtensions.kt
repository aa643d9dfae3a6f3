// Stand-in for the web/lynx bridge SDK's lenient param readers (com.bytedance.ies.xbridge): a
// missing or mistyped value gives the default.
package com.bytedance.ies.xbridge

fun XReadableMap.optString(name: String, defaultValue: String = ""): String = getString(name) ?: defaultValue

fun XReadableMap.optInt(name: String, defaultValue: Int = 0): Int =
    if (get(name) is Number) getInt(name) else defaultValue

fun XReadableMap.optBoolean(name: String, defaultValue: Boolean = false): Boolean =
    if (get(name) is Boolean) getBoolean(name) else defaultValue

fun XReadableMap.optArray(name: String): XReadableArray? = getArray(name)

fun XReadableMap.optMap(name: String): XReadableMap? = getMap(name)
