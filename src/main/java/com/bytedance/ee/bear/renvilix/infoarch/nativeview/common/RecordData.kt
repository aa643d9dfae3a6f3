/*
 * Parses one record value into a title and name-value text pairs once, at construction.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common

/**
 * A record as a native view shows it: its [id], its title and its other fields (name, text), read from
 * the view's `recordDataMap` value: a text is the title; an object gives its "title" (else its first
 * text) and the rest as fields.
 */
open class RecordData(val id: String, value: Any?) {
    val title: String?
    val fields: List<Pair<String, String>>

    init {
        if (value is Map<*, *>) {
            // Example: {"title":"A","n":1} gives title "A" and fields [n: 1]; with no non-null
            // title and no text value, key is null, the title is null and every entry becomes a
            // field.
            val key = if (value["title"] != null) "title" else value.keys.firstOrNull { value[it] is String }
            title = key?.let { value[it]?.toString() }
            fields = value.filterKeys { it != key }.map { (k, v) -> k.toString() to (v?.toString() ?: "") }
        } else {
            title = value?.toString()
            fields = emptyList()
        }
    }
}
