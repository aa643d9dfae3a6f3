// Stand-in for the bridge SDK's container bridge (com.bytedance.sdk.xbridge.cn.protocol): the
// services that bridge methods of one container may use, and the finders that look its methods up
// by name (the first that knows a name answers).
package com.bytedance.sdk.xbridge.cn.protocol

import android.content.Context
import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

open class BDXBridge(val context: Context?) {
    private val services = ConcurrentHashMap<Class<*>, Any>()
    private val methodFinders = CopyOnWriteArrayList<MethodFinder>()

    fun <T : Any> registerService(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    fun <T> getService(clazz: Class<T>): T? = services[clazz]?.let { clazz.cast(it) }

    fun addCustomMethodFinder(finder: MethodFinder) {
        methodFinders.add(finder)
    }

    fun findMethod(name: String): IDLXBridgeMethod? = methodFinders.firstNotNullOfOrNull { it.findMethod(name) }
}

/** Looks a bridge method up by its name. */
fun interface MethodFinder {
    fun findMethod(name: String): IDLXBridgeMethod?
}
