/*
 * Holds one service per class key in a concurrent map: registering a class again replaces its
 * service, and getService casts the stored object back or returns null.
 */
package com.bytedance.ee.larkwebview.service

import java.util.concurrent.ConcurrentHashMap

/** The services one web view holds (its error page, its plugins, ...), by type. */
class WebServiceManager {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> register(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    fun <T> getService(clazz: Class<T>): T? = services[clazz]?.let { clazz.cast(it) }
}
