// Stand-in for the hybrid container SDK's entry (com.bytedance.android.anniex.assemble): whether
// it was started, and the services registered with it per business id. Started by [init]; until
// then it has no services.
package com.bytedance.android.anniex.assemble

import java.util.concurrent.ConcurrentHashMap

object AnnieX {
    @Volatile
    private var initialized = false

    private val services = ConcurrentHashMap<String, MutableMap<Class<*>, Any>>()

    @JvmStatic
    fun init() {
        initialized = true
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun <T : Any> registerService(bid: String, clazz: Class<T>, service: T) {
        services.getOrPut(bid) { ConcurrentHashMap() }[clazz] = service
    }

    /** The service of type [clazz] registered for business [bid], or null. */
    @JvmStatic
    fun <T> i(bid: String, clazz: Class<T>): T? = services[bid]?.get(clazz)?.let { clazz.cast(it) }
}
