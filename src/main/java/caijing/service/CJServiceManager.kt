package caijing.service

import org.koin.java.KoinJavaComponent

/**
 * The payment module's service registry: a service is the implementation registered in Koin at
 * the start for its class; null when there is none.
 */
object CJServiceManager {
    @JvmField
    val instance: CJServiceManager = this

    fun <T> getService(clazz: Class<T>): T? = KoinJavaComponent.getOrNull(clazz)

    /** The same lookup as [getService]. */
    fun <T> getService40(clazz: Class<T>): T? = getService(clazz)

    /** The service, which must be registered: throws [IllegalStateException] when it is not. */
    fun <T> requireService(clazz: Class<T>): T =
        getService(clazz) ?: throw IllegalStateException("no ${clazz.name} is registered")
}
