/*
 * Recursively converts plain Kotlin maps and lists into JavaOnlyMap and JavaOnlyArray, handling
 * any depth of nesting. Any other value, null included, is added as it is.
 */
package renvilix.chart.lynx

import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap

object LynxValueConverter {

    fun toJavaOnlyArray(array: List<*>): JavaOnlyArray {
        val converted = JavaOnlyArray()
        for (item in array) {
            // Items are converted depth-first: [1, {"a": [2]}] becomes an array holding 1 and a
            // map whose "a" is an array holding 2.
            if (item is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                converted.add(toJavaOnlyMap(item as Map<String, Any?>))
            } else if (item is List<*>) {
                converted.add(toJavaOnlyArray(item))
            } else {
                converted.add(item)
            }
        }
        return converted
    }

    fun toJavaOnlyMap(map: Map<String, Any?>): JavaOnlyMap {
        val converted = JavaOnlyMap()
        for ((k, v) in map) {
            // Nested maps are cast to String keys before recursing, so key types are never checked
            // here.
            if (v is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                converted.put(k, toJavaOnlyMap(v as Map<String, Any?>))
            } else if (v is List<*>) {
                converted.put(k, toJavaOnlyArray(v))
            } else {
                converted.put(k, v)
            }
        }
        return converted
    }

}
