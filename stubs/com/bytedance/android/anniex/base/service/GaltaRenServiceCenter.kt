// Stand-in for the hybrid container SDK's service center (com.bytedance.android.anniex.base.service):
// services registered per business id; [f] finds one.
package com.bytedance.android.anniex.base.service

import java.util.concurrent.ConcurrentHashMap

object GaltaRenServiceCenter {
    private val services = ConcurrentHashMap<String, MutableMap<Class<*>, Any>>()

    fun <T : Any> register(bid: String, clazz: Class<T>, service: T) {
        services.getOrPut(bid) { ConcurrentHashMap() }[clazz] = service
    }

    fun <T> f(bid: String, clazz: Class<T>): T? = services[bid]?.get(clazz)?.let { clazz.cast(it) }
}
