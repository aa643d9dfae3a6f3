// Stand-in for the hybrid container SDK's entry point (com.bytedance.android.annie): the services
// its host hands the container, by type; those registered at the program's start are found too.
package com.bytedance.android.annie

import org.koin.java.KoinJavaComponent
import java.util.concurrent.ConcurrentHashMap

object Annie {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> registerService(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    /** The service of the type; throws when the host gave none. */
    @JvmStatic
    fun <T : Any> getService(clazz: Class<T>): T =
        clazz.cast(services[clazz] ?: KoinJavaComponent.getOrNull(clazz) ?: throw IllegalStateException("no ${clazz.name}"))
}
