/*
 * Looks services up by class in the global Koin container through one shared instance. It
 * registers nothing itself.
 */
package app.logging

import android.content.Context
import org.koin.java.KoinJavaComponent

/** Finds the program's services by type: those registered (in Koin) at the start. */
class ServiceManager2 private constructor() {

    /** The service of [clazz], or null when none is registered. */
    fun <T> getService(@Suppress("UNUSED_PARAMETER") context: Context?, clazz: Class<T>): T? =
        KoinJavaComponent.getOrNull(clazz)

    /**
     * The constructor is private, so getInstance always returns this one object.
     */
    companion object {
        private val INSTANCE = ServiceManager2()

        @JvmStatic
        fun getInstance(): ServiceManager2 = INSTANCE
    }
}
