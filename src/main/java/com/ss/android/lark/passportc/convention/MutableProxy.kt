/*
 * Lets holders of the proxy keep one reference while setValue, replace or the property setter swap
 * the target. value is volatile, so a swap made on one thread is seen by the next call on another.
 */
package com.ss.android.lark.passportc.convention

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Holds the current [value] of an interface [destClass] and hands out a proxy that calls
 * whatever value is held at the time of the call, so a user switch swaps the target in place.
 */
class MutableProxy<T : Any>(initialValue: T, private val destClass: Class<T>) {
    @Volatile
    var value: T = initialValue
        /**
         * The accessors are renamed because the default setter name would clash on the JVM with
         * the setValue function below.
         */
        @JvmName("currentValue") get
        @JvmName("replaceValue") set

    /** The class and identity of the value held now, for logs. */
    val providerName: String
        get() = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))

    fun setValue(newValue: T) {
        value = newValue
    }

    fun replace(newValue: T) {
        value = newValue
    }

    /** A [destClass] whose every call goes to the value held now. */
    fun createProxy(): T {
        // destClass must be an interface; otherwise newProxyInstance throws
        // IllegalArgumentException.
        val proxy = Proxy.newProxyInstance(destClass.classLoader, arrayOf(destClass)) { _, method, args ->
            try {
                // Proxy passes null args for methods with no arguments, and equals, hashCode and
                // toString are sent to the value too.
                method.invoke(value, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so callers see the exception the target itself
                // threw.
                throw e.targetException
            }
        }
        return destClass.cast(proxy)!!
    }
}
