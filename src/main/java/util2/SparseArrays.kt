/*
 * Copies every key-value pair from source into array, overwriting keys already present.
 */
package util2

import android.util.SparseArray

object SparseArrays {
    @JvmStatic
    fun <T> putAll(array: SparseArray<T>, source: SparseArray<T>) {
        for (i in 0 until source.size()) {
            array.put(source.keyAt(i), source.valueAt(i))
        }
    }
}
