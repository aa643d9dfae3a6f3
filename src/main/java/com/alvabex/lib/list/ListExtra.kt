/*
 * A string-keyed value bag; put returns the bag for chaining, and get casts unchecked to the
 * caller's type.
 */
package com.alvabex.lib.list

/** Values a list hands to all of its rows, by key. */
class ListExtra {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) = apply { values[key] = value }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = values[key] as T?
}
