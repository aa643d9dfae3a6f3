/*
 * Appends only when both list and item are non-null; it returns nothing.
 */
package util

/** Null-safe list helpers. */
object ListUtils {
    /** Adds [item] to [list]; a null list or item changes nothing. */
    @JvmStatic
    fun <T> addToArrayList(list: ArrayList<T>?, item: T?) {
        if (list != null && item != null) list.add(item)
    }
}
