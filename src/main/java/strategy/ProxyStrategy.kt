/*
 * Builds a dynamic proxy for an interface whose methods are served by ProxyStrategy subclasses.
 * Each subclass names an annotation and turns an accepted method into a ProxyMethod. create picks
 * the first strategy, in list order, whose annotation the called method carries, and caches the
 * resulting ProxyMethod per method.
 */
package strategy

import com.norriren.cybetra.core.proxymethod.ProxyMethod
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Builds the proxy methods of an RPC interface's methods that carry [annotationClass]. [create]
 * makes the interface's proxy: each method goes to the first strategy whose annotation it carries.
 */
abstract class ProxyStrategy {
    abstract val annotationClass: KClass<out Annotation>

    abstract fun createProxyMethod(method: Method): ProxyMethod

    fun accepts(method: Method): Boolean = method.isAnnotationPresent(annotationClass.java)

    companion object {
        /** The proxy of [service]; a method that no strategy accepts throws when called. */
        @JvmStatic
        fun <T> create(service: Class<T>, strategies: List<ProxyStrategy>): T {
            val methods = ConcurrentHashMap<Method, ProxyMethod>()
            val handler = InvocationHandler { proxy, method, args ->
                if (method.declaringClass == Any::class.java) {
                    return@InvocationHandler when (method.name) {
                        "equals" -> proxy === args?.get(0)
                        "hashCode" -> System.identityHashCode(proxy)
                        else -> "Proxy of ${service.name}"
                    }
                }
                // Each Method is resolved once and kept in a concurrent map. When no strategy
                // accepts, the throw leaves nothing cached, so every later call to that method
                // throws again.
                val proxyMethod = methods.getOrPut(method) {
                    val strategy = strategies.firstOrNull { it.accepts(method) }
                        ?: throw UnsupportedOperationException("no proxy strategy for ${method.name}")
                    strategy.createProxyMethod(method)
                }
                proxyMethod.invoke(args)
            }
            @Suppress("UNCHECKED_CAST")
            return Proxy.newProxyInstance(service.classLoader, arrayOf(service), handler) as T
        }
    }
}
