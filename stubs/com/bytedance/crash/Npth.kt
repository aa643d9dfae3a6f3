// Stand-in for the crash reporting SDK: keeps the tags that crash reports would carry.
package com.bytedance.crash

import java.util.concurrent.ConcurrentHashMap

object Npth {
    private val tags = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun addTag(key: String, value: String) {
        tags[key] = value
    }
}
