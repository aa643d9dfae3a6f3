/*
 * A two-level concurrent map, keyed by bid and then by class, holds the registrations. register
 * creates a bid's inner map on first use, and registering the same class again under that bid
 * replaces the earlier service. One shared instance serves everyone, through default in Kotlin and
 * getDefault or defaultInstance from Java.
 */
package app.service6

import org.koin.java.KoinJavaComponent
import java.util.concurrent.ConcurrentHashMap

/**
 * The web container's services, each registered for a business id (bid). A lookup takes the
 * service registered for its bid, then the one for [DEFAULT_BID], then the program's own (Koin).
 */
class ServiceManager2 private constructor() {
    private val services = ConcurrentHashMap<String, ConcurrentHashMap<Class<*>, Any>>()

    fun <T : Any> register(bid: String, clazz: Class<T>, service: T) {
        // On a ConcurrentMap, Kotlin's getOrPut keeps whichever inner map went in first, so two
        // racing registers for a new bid share one map.
        services.getOrPut(bid) { ConcurrentHashMap() }[clazz] = service
    }

    fun unregister(bid: String, clazz: Class<*>) {
        // An unknown bid or class is ignored, and an emptied inner map stays in place.
        services[bid]?.remove(clazz)
    }

    fun <T> findService(bid: String, clazz: Class<T>): T? {
        val service = services[bid]?.get(clazz) ?: services[DEFAULT_BID]?.get(clazz)
        // Example: with only a default-bid service of clazz, findService("x", clazz) returns it;
        // with neither, Koin's getOrNull answers, giving null when Koin has no definition.
        return if (service != null) clazz.cast(service) else KoinJavaComponent.getOrNull(clazz)
    }

    /** The service of [clazz] for the default bid. */
    fun <T> get(clazz: Class<T>): T? = findService(DEFAULT_BID, clazz)

    companion object {
        const val DEFAULT_BID = "default_bid"

        // Renames the property's getter so it doesn't clash with the explicit getDefault below.
        @get:JvmName("defaultInstance")
        val default: ServiceManager2 = ServiceManager2()

        @JvmStatic
        fun getDefault(): ServiceManager2 = default
    }
}
