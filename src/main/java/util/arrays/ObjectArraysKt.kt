/*
 * Small helpers for classes backed by an Object array: creating and clearing slots, and equality,
 * hashing and printing over a slice.
 */
package util.arrays

internal fun <E> arrayFactory(capacity: Int): Array<E?> =
    if (capacity < 0) {
        throw IllegalArgumentException("capacity must be non-negative.")
    } else {
        // Erased cast: the array's runtime type stays Object[].
        arrayOfNulls<Any?>(capacity) as Array<E?>
    }

// Copies into a new array of the given size; extra slots stay null.
internal fun <T> Array<T>.copyToUninitializedElements(newSize: Int): Array<T> =
    copyOf(newSize) as Array<T>

internal fun <T> Array<T?>.resetAt(index: Int) {
    this[index] = null
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> Array<T?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        resetAt(index)
    }
}

/**
 * Compares count slots from start element by element with ==; a size mismatch returns false at
 * once.
 */
internal fun <T> Array<T>.sliceEquals(start: Int, count: Int, other: List<*>): Boolean {
    if (count != other.size) return false
    var i = 0
    while (i < count) {
        if (this[start + i] != other[i]) return false
        ++i
    }
    return true
}

/**
 * Uses the same 31-based formula as List.hashCode, so a slice hashes like an equal list.
 */
internal fun Array<*>.sliceHashCode(start: Int, count: Int): Int {
    var result = 1
    var slot = start
    var i = 0
    while (i < count) {
        val element: Any? = get(slot++)
        result = 31 * result + (element?.hashCode() ?: 0)
        i++
    }
    return result
}

/**
 * An element that is the collection itself prints as a marker instead of recursing.
 */
internal fun Array<*>.sliceToString(start: Int, count: Int, selfRef: Collection<*>): String {
    val buf = StringBuilder(3 * count + 2)
    buf.append("[")
    var first = true
    var slot = start
    var i = 0
    while (i < count) {
        if (first) first = false else buf.append(", ")
        val element: Any? = get(slot++)
        if (element === selfRef) buf.append("(this Collection)") else buf.append(element)

        i++
    }
    buf.append("]")
    return buf.toString()
}
