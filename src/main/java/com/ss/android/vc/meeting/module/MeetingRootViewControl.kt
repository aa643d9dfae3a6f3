/*
 * Resolves view components by class: its own components first, in the order they were added, then,
 * when asked, each child root in turn, passing includeChildren on. getSingleton looks only at its
 * own components. With create, it builds a missing one from the registered factory and adds it, so
 * later calls find that one instead of building again.
 */
package com.ss.android.vc.meeting.module

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The meeting's root of views: the view components that show add themselves (and leave on
 * release), a child root (a window's) answers for its views, and a singleton view is made by the
 * factory registered for its class the first time a router asks for it with create.
 */
class MeetingRootViewControl : VCRootViewControl {
    private val components = CopyOnWriteArrayList<Any>()
    private val children = CopyOnWriteArrayList<VCRootViewControl>()
    private val factories = ConcurrentHashMap<Class<*>, () -> Any>()

    fun add(component: Any) {
        if (!components.contains(component)) components.add(component)
    }

    fun remove(component: Any) {
        components.remove(component)
    }

    fun addChild(child: VCRootViewControl) {
        if (!children.contains(child)) children.add(child)
    }

    fun removeChild(child: VCRootViewControl) {
        children.remove(child)
    }

    /** How the one view of [clazz] is made when [getSingleton] asks with create. */
    fun <T : Any> registerSingleton(clazz: Class<T>, factory: () -> T) {
        // Registering again for the same class replaces the earlier factory; a view that was
        // already made stays.
        factories[clazz] = factory
    }

    override fun <T> findComponent(clazz: Class<T>, includeChildren: Boolean): T? {
        // isInstance matches subclasses and implementers, so the first added component of a
        // compatible type wins.
        components.firstOrNull { clazz.isInstance(it) }?.let { return clazz.cast(it) }
        if (!includeChildren) return null
        for (child in children) {
            child.findComponent(clazz, true)?.let { return it }
        }
        return null
    }

    override fun <T> getSingleton(clazz: Class<T>, create: Boolean): T? {
        findComponent(clazz, false)?.let { return it }
        if (!create) return null
        // With no factory for the class, the result is null even with create.
        val made = factories[clazz]?.invoke() ?: return null
        add(made)
        return clazz.cast(made)
    }
}
