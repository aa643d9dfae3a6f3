/*
 * Shared empty arrays plus helpers for sorted primitive arrays and capacity sizing. The binary
 * searches read only the first size elements, which must be ascending. They return the matching
 * index or the bitwise inverse of the insertion point. The ideal-size functions round a request up
 * to a power of two minus 12 bytes, scaled for int and long elements.
 */
package util

@JvmField
public val EMPTY_INTS: IntArray = IntArray(0)

@JvmField
public val EMPTY_LONGS: LongArray = LongArray(0)

@JvmField
public val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

// Binary search over the first [size] elements; returns the index of [value] or the inverted insertion point.
public inline fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // An unsigned shift halves the sum correctly even when lo + hi overflows Int.
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid
        }
    }
    // For a missing value, 5 in [1,3,7] ends with lo=2 and returns -3; callers recover 2 with
    // inv().
    return lo.inv()
}

public inline fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid
        }
    }
    return lo.inv()
}

public fun equalsObjects(lhs: Any?, rhs: Any?): Boolean = lhs == rhs

public fun idealByteArraySize(need: Int): Int {
    for (i in 4..31) {
        // For need 30, limits 4 and 20 are too small, and i=6 gives 52, which is returned.
        val limit = (1 shl i) - 12
        if (need <= limit) {
            return limit
        }
    }
    // Reached only when need exceeds every limit, so the request is returned unchanged.
    return need
}

/**
 * Converts to bytes and back: 10 ints is 40 bytes, which rounds to 52 and gives 13.
 */
public inline fun idealIntArraySize(need: Int): Int = idealByteArraySize(need * 4) / 4

public inline fun idealLongArraySize(need: Int): Int = idealByteArraySize(need * 8) / 8
