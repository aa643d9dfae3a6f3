/*
 * Static helpers for int arrays used as group paths: they build positions and pull actions, read
 * or replace the last element, drop it, test a prefix, and hash by content.
 */
package renvilix.group

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.PullDataAction

object IntArrayUtils {

    @JvmStatic
    fun createGroupPosition(array: IntArray): GroupPosition {
        return GroupPosition(array, -1)
    }

    @JvmStatic
    fun createPullDataAction(array: IntArray): PullDataAction {
        return PullDataAction(array, null)
    }

    @JvmStatic
    fun getLast(array: IntArray) = if (array.isEmpty()) 0 else array[array.lastIndex]

    @JvmStatic
    fun dropLast(array: IntArray): IntArray {
        return if (array.isEmpty()) intArrayOf() else IntArray(array.size - 1) { array[it] }
    }

    @JvmStatic
    fun hashCode(array: IntArray): Int {
        // Uses the usual 31-multiplier content hash: [1, 2] gives 31 × (31 × 1 + 1) + 2 = 994.
        var result = 1
        for (i in array.indices) {
            result = 31 * result + array[i]
        }
        return result
    }

    @JvmStatic
    fun setLast(array: IntArray, value: Int): IntArray {
        // Writes into the caller's array itself and returns that same instance, so the input
        // changes too.
        if (array.isEmpty()) return array
        val newArray = array
        newArray[newArray.size - 1] = value
        return newArray
    }

    @JvmStatic
    fun startsWith(array: IntArray, prefix: IntArray): Boolean {
        // An empty prefix matches any array.
        if (array.size < prefix.size) return false
        return prefix.indices.all { array[it] == prefix[it] }
    }

}
