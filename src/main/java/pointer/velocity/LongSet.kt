/*
 * Keeps distinct Long values in insertion order in a growable LongArray where only the first count
 * slots are live. add appends through set after a linear contains scan, so a duplicate is refused
 * and reported as false. remove and removeAt shift later slots left to keep the order. clear only
 * resets count and keeps the array's capacity.
 */
package pointer.velocity

import androidx.compose.ui.input.pointer.PointerId

/**
 * A long set implementation
 */
class LongSet {
    private var values: LongArray = LongArray(2)
    private var count = 0

    /**
     * Grows to at least double the current capacity, so size 2 needing 3 slots becomes 4, and
     * installs the copy as values.
     */
    private fun grow(required: Int): LongArray {
        val curr = values
        return curr.copyOf(required.coerceAtLeast(curr.size * 2)).also { values = it }
    }

    /**
     * Add a long to the set if not already present
     * @return true if value was added
     */
    fun add(v: Long): Boolean {
        return if (!contains(v)) {
            set(count, v)
            true
        } else {
            false
        }
    }

    fun clear() {
        count = 0
    }

    operator fun contains(value: Long): Boolean {
        for (i in 0 until count) if (values[i] == value) return true
        return false
    }

    operator fun get(index: Int): Long = PointerId(values[index]).value

    fun size(): Int = count
    fun isEmpty(): Boolean = count == 0

    /**
     * Only the first match is removed, and later entries shift left by one; the old last slot
     * keeps its value but now lies past count.
     */
    fun remove(value: Long): Boolean {
        for (i in 0 until count) if (value == values[i]) {
            var o = i
            while (o < count - 1) {
                values[o] = values[o + 1]
                o++
            }
            count--
            return true
        }
        return false
    }

    fun removeAt(index: Int): Boolean {
        if (index < count) {
            var o = index
            while (o < count - 1) {
                values[o] = values[o + 1]
                o++
            }
            count--
            return true
        }
        return false
    }

    operator fun set(index: Int, value: Long) {
        val array = if (index >= values.size) {
            grow(index + 1)
        } else {
            values
        }
        array[index] = value
        if (index >= count) count = index + 1
    }
}
