/*
 * Maps a class to the one listener registered for it, so presenters reach a plugin's UI by that
 * class.
 */
package com.ss.android.lark.mm.module.framework

import java.util.concurrent.ConcurrentHashMap

/**
 * The minutes player's host of plugins: each plugin's UI registers as the listener of its type,
 * and presenters reach it by that type.
 */
open class PluginHost {
    /**
     * Keyed by the exact class given, so a lookup by a supertype or subtype finds nothing.
     */
    private val listeners = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> registerListener(clazz: Class<T>, listener: T) {
        // One listener per class: a later registration replaces the earlier one.
        listeners[clazz] = listener
    }

    fun unregisterListener(clazz: Class<*>) {
        listeners.remove(clazz)
    }

    /** The listener registered for [clazz], or null while none is. */
    fun <T> getListener(clazz: Class<T>): T? = listeners[clazz]?.let { clazz.cast(it) }
}
