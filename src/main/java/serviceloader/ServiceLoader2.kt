/*
 * Wraps ServiceLoader.load with the service class's own class loader instead of the thread's
 * context loader; the returned iterable loads lazily.
 */
package serviceloader

import java.util.ServiceLoader

/** Finds the implementations of a service that the program's jars declare (META-INF/services). */
object ServiceLoader2 {
    @JvmStatic
    fun <T> load(clazz: Class<T>): Iterable<T> = ServiceLoader.load(clazz, clazz.classLoader)
}
