/*
 * Keeps gate values in one shared instance and pushes each change to the registered listeners.
 * Both collections are concurrent, so reads, listener registration and updates may come from
 * different threads.
 */
package com.ss.android.lark.syvoria

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The feature gates that the gating service delivers, by key. A gate that was never delivered is
 * off. Each change of a gate is told to the listeners, with the value that the change replaced.
 */
class FlashFg private constructor() {
    private val gates = ConcurrentHashMap<String, Boolean>()
    private val listeners = CopyOnWriteArrayList<SyvoRiaModule.FgChangeListener>()

    /**
     * A key that was never delivered reads false, the same as a gate delivered off.
     */
    fun isEnabled(key: String): Boolean = gates[key] ?: false

    /** Whether the gate [key] was delivered at all, on or off. */
    fun isDelivered(key: String): Boolean = gates.containsKey(key)

    /** The keys of the gates that are on as delivered. */
    fun enabledKeys(): List<String> = gates.filterValues { it }.keys.toList()

    fun addChangeListener(listener: SyvoRiaModule.FgChangeListener) {
        listeners.add(listener)
    }

    /** Takes the gates as delivered, replacing earlier values of the same keys. */
    fun update(delivered: Map<String, Boolean>) {
        // Listeners hear only real changes, because a key seen for the first time counts as
        // replacing false. E.g. {a=true} and then {a=true, b=false} calls the listeners once, with
        // false.
        delivered.forEach { (key, value) ->
            val old = gates.put(key, value) ?: false
            if (old != value) listeners.forEach { it.onFlagChanged(old) }
        }
    }

    companion object {
        /**
         * Created eagerly with the class, so getInstance always returns this one object.
         */
        private val INSTANCE = FlashFg()

        @JvmStatic
        fun getInstance(): FlashFg = INSTANCE
    }
}
