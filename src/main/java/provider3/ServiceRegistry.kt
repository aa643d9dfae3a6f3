/*
 * Maps an exact Class key to an InstanceProvider and hands out instances through it. The register
 * helpers wrap a value in a strong, weak or factory provider before storing it. Replacing or
 * unregistering a key releases the old provider first. Clear and merge drop or overwrite entries
 * without releasing them.
 */
package provider3

import cache6.ValueHolder
import java.util.concurrent.ConcurrentHashMap

@Deprecated(level = DeprecationLevel.WARNING, message = "only for transmit data,not recommend for control bullet load")
class ServiceRegistry : ValueHolder {

    private val providers = ConcurrentHashMap<Class<*>, InstanceProvider<*>?>()

    fun <T> getProvider(clazz: Class<T>): InstanceProvider<T>? {
        @Suppress("UNCHECKED_CAST")
        return providers[clazz] as InstanceProvider<T>?
    }

    fun merge(provider: ServiceRegistry) {
        this.providers.putAll(provider.providers)
    }

    /**
     * Lookup is by the exact class, so a subtype's key is never found. A provider that yields null
     * or an object not assignable to clazz gives null.
     */
    fun <T> getInstance(clazz: Class<T>): T? = providers[clazz]?.run {
        @Suppress("UNCHECKED_CAST")
        val provide = provideInstance()
        if (provide != null && clazz.isAssignableFrom(provide.javaClass)) {
            provide as? T
        } else {
            null
        }
    }

    fun <T> register(clazz: Class<T>, instance: T) {
        registerProvider(clazz, StrongInstanceProvider(instance))
    }

    fun <T> registerProvider(clazz: Class<T>, instanceProvider: InstanceProvider<out T>) {
        val old = providers[clazz]
        // Skipping release when the same provider is re-registered keeps it from emptying itself.
        if (old != null && old !== instanceProvider) {
            old.release()
        }
        providers[clazz] = instanceProvider
    }

    fun <T> registerFactory(clazz: Class<T>, factory: () -> T) {
        val old = providers[clazz]
        old?.release()
        // The factory runs on every getInstance call.
        providers[clazz] = FunctionProvider(factory)
    }

    fun <T> registerWeak(clazz: Class<T>, instance: T) {
        registerProvider(clazz, WeakInstanceProvider(instance))
    }

    fun clear() {
        providers.clear()
    }

    fun <T> unregister(clazz: Class<T>) {
        // Releasing before removing clears a strong or weak reference it still holds.
        providers[clazz]?.release()
        providers.remove(clazz)
    }

    internal class FunctionProvider(private val factory: () -> Any?) : InstanceProvider<Any?> {

        override fun provideInstance(): Any? = factory.invoke()

        override fun release() = Unit
    }
}
