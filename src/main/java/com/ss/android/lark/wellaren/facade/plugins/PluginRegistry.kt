/*
 * Holds each plugin once, in registration order, in a copy-on-write list; getPlugins returns a
 * copy that later registrations leave unchanged.
 */
package com.ss.android.lark.wellaren.facade.plugins

import java.util.concurrent.CopyOnWriteArrayList

/** The markdown renderer's global plugins, in the order they were registered. */
object PluginRegistry {
    private val plugins = CopyOnWriteArrayList<Any>()

    fun register(plugin: Any) {
        plugins.addIfAbsent(plugin)
    }

    fun getPlugins(): List<Any> = plugins.toList()
}
