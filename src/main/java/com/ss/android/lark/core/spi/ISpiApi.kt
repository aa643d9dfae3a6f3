/*
 * Every lookup returns a nullable T, so callers must handle a miss. The overloads with a channel
 * narrow the search to that channel. The registerLoader overloads supply the factories that
 * loadClass can draw on.
 */
package com.ss.android.lark.core.spi

/**
 * Finds a service's implementation: among the app's global components or the signed-in user's,
 * optionally those of one channel, or among the registered loaders.
 */
interface ISpiApi {
    fun <T> getGlobalService(clazz: Class<T>): T?

    fun <T> getGlobalService(clazz: Class<T>, channel: String): T?

    fun <T> getUserService(clazz: Class<T>): T?

    fun <T> getUserService(clazz: Class<T>, channel: String): T?

    fun <T> loadClass(clazz: Class<T>): T?

    fun <T> loadClass(clazz: Class<T>, channel: String): T?

    fun <T> registerLoader(clazz: Class<T>, loader: ILoader<T>)

    fun <T> registerLoader(clazz: Class<T>, loader: ILoader<T>, channel: String)
}
