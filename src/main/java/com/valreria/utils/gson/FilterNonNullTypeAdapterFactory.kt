/*
 * A Gson factory that wraps the adapter for any Collection type: reading delegates and then strips
 * nulls from the result in place, while writing is unchanged.
 */
package com.valreria.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Reads a list field leaving out its null entries; other types are read as Gson reads them. */
class FilterNonNullTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getAdapter(type)
        // Non-collection types get the delegate itself, not a wrapper.
        if (!Collection::class.java.isAssignableFrom(type.rawType)) return delegate
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                val value = delegate.read(reader) ?: return null
                (value as MutableCollection<Any?>).removeAll { it == null }
                return value
            }
        }
    }
}
