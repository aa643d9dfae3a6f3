/*
 * A type-keyed registry in which each class maps to at most one ability; the concurrent map lets
 * nodes register and read from different threads.
 */
package com.bytedance.ee.bear.document.render.node

import java.util.concurrent.ConcurrentHashMap

/** The page a document renders in, as its render nodes see it: the document's [url] and the abilities registered on it by type. */
class RenderPluginHost(val url: String) {
    private val abilities = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> registerAbility(type: Class<T>, ability: T) {
        // Registering the same type again replaces the earlier ability.
        abilities[type] = ability
    }

    /**
     * Looks up by the exact class given, so an ability registered under an interface isn't found
     * by its implementing class; returns null when absent.
     */
    fun <T : Any> getAbility(type: Class<T>): T? = type.cast(abilities[type])

    /** The same as [getAbility]: the abilities are the services the page offers. */
    fun <T : Any> getService(type: Class<T>): T? = getAbility(type)
}
