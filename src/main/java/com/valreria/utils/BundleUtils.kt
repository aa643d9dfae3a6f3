/*
 * Builds a Bundle sized for the pairs, matching each value against the type branches in order and
 * calling the first put that fits. A repeated key keeps the last value.
 */
package com.valreria.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** A bundle of the pairs; a value of a kind a bundle can't hold is refused. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        // String comes before CharSequence, and Bundle before Parcelable, because each also fits
        // the broader branch that follows it. A list or map is stored only if its class is
        // Serializable, otherwise the call throws.
        when (value) {
            // A null value is stored as a null String, so the key is present but reads back null.
            null -> putString(key, null)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.name} for key \"$key\"")
        }
    }
}
