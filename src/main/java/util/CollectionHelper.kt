package util

/** Null-safe collection edits. */
object CollectionHelper {
    /** Adds [item] to [collection]; a null collection or item is ignored. Returns whether it was added. */
    @JvmStatic
    fun <T> add(collection: MutableCollection<T>?, item: T?): Boolean =
        if (collection == null || item == null) false else collection.add(item)
}
