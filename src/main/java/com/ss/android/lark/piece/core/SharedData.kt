/*
 * A key-value store with per-key listeners that lets the pieces of one tree exchange values
 * without holding each other.
 */
package com.ss.android.lark.piece.core

/** Values the pieces of a page share by key; observers of a key are told of each value put. */
class SharedData {
    private val values = HashMap<Any, Any?>()
    private val observers = HashMap<Any, MutableList<(Any?) -> Unit>>()

    fun put(key: Any, value: Any?) {
        values[key] = value
        // Observers run on a copy of the list, so one that adds observers while being called does
        // not disturb the loop.
        observers[key]?.toList()?.forEach { it(value) }
    }

    fun get(key: Any): Any? = values[key]

    /** Calls [observer] with the key's value now (when there is one) and with each one put later. */
    fun observe(key: Any, observer: (Any?) -> Unit) {
        observers.getOrPut(key) { ArrayList() }.add(observer)
        // containsKey rather than a null check: a key put with null still replays null to a new
        // observer, while get cannot tell that from an absent key.
        if (values.containsKey(key)) {
            observer(values[key])
        }
    }
}
