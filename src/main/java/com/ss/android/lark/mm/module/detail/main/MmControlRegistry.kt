/*
 * Keeps the page's live controls so that one can find another by type. When several controls are
 * of the type, getControl returns the one registered earliest.
 */
package com.ss.android.lark.mm.module.detail.main

import java.util.concurrent.CopyOnWriteArrayList

/** The minutes page's controls: each registers as it starts and leaves as it is disposed; others find it by type. */
class MmControlRegistry {
    /**
     * Copy-on-write, so lookups can scan while controls register or leave on other threads.
     */
    private val controls = CopyOnWriteArrayList<Any>()

    fun registerControl(control: Any) {
        // Keeps one entry per control, so registering twice needs only one unregister.
        if (!controls.contains(control)) controls.add(control)
    }

    fun unregisterControl(control: Any) {
        controls.remove(control)
    }

    /** The registered control of type [clazz] (or a subtype), or null while none is. */
    fun <T> getControl(clazz: Class<T>): T? = controls.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }
}
