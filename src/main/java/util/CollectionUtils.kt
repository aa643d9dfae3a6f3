/*
 * Adds to a collection only when both it and the element are non-null, passing on the collection's
 * own answer from add.
 */
package util

/** Helpers on collections that take null for an absent one. */
object CollectionUtils {
    /** Adds [element] to [collection]; false when either is null or the collection kept it out. */
    @JvmStatic
    fun <T> addElement(collection: MutableCollection<T>?, element: T?): Boolean {
        if (collection == null || element == null) return false
        return collection.add(element)
    }
}
