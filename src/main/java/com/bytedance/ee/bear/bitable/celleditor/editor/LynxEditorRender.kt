/*
 * Holds a page view together with a map of native services keyed by class and an ordered map of
 * data for the page. Both maps only store values, and registering the same type twice keeps the
 * last service.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor

import com.zenlafen.tasm.LynxView

/**
 * The Lynx page of a cell editor: the [view] it renders into, the data the panel hands the page
 * (the cell's model and value, the limits) and the native services the page's bridge calls look up
 * by their type.
 */
class LynxEditorRender(val view: LynxView) {
    private val services = HashMap<Class<*>, Any>()

    /** The page's data, by key. */
    val data = LinkedHashMap<String, Any?>()

    fun <S : Any> registerService(type: Class<S>, service: S) {
        services[type] = service
    }

    /** The service registered for [type], or null. */
    fun <S : Any> getService(type: Class<S>): S? = type.cast(services[type])

    /**
     * A key that is set again keeps its first place in the insertion order and takes the new
     * value.
     */
    fun updateData(key: String, value: Any?) {
        data[key] = value
    }
}
