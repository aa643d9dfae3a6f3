/*
 * Null elements are skipped, so the list never gets a null from this call.
 */
package listutil

/** Adds [element] unless it is null. */
fun <T> MutableList<T>.addSafely(element: T?) {
    if (element != null) add(element)
}
