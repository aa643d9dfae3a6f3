/*
 * Keeps two maps: item classes to view types, and view types to renderers. register fills both at
 * once, and resolveType walks up an item's class chain to find its type.
 */
package com.obralix.lark.platform.component.widgetbizpopmenu.view

import com.obralix.lark.platform.component.widgetbizpopmenu.Type
import popmenu.widget.PopMenuRenderer

/**
 * The renderers of a menu: each item class is registered under the [Type] of view it shows as,
 * and [primaryRenderers] holds the renderer of each type.
 */
class PopMenuRenderFactory {
    val primaryRenderers: MutableMap<Type, PopMenuRenderer<*, *>> = HashMap()
    private val types: MutableMap<Class<*>, Type> = HashMap()

    fun register(itemClass: Class<*>, renderer: PopMenuRenderer<*, *>) {
        // A renderer registered for a type that is already held replaces the earlier one. Classes
        // registered earlier keep their type entry, so they then resolve to the new renderer.
        types[itemClass] = renderer.type()
        primaryRenderers[renderer.type()] = renderer
    }

    /**
     * The type registered for [itemClass], else for its superclass, up to [maxDepth] classes up;
     * [Type.COMMON] when none is.
     */
    fun resolveType(itemClass: Class<*>, maxDepth: Int): Type {
        var cls: Class<*>? = itemClass
        var depth = 0
        // The class itself counts as depth 0, so a maxDepth of 1 checks the class and its direct
        // superclass. A negative maxDepth checks nothing and gives COMMON.
        while (cls != null && depth <= maxDepth) {
            types[cls]?.let { return it }
            cls = cls.superclass
            depth++
        }
        return Type.COMMON
    }
}
