/*
 * Pins down the IntArray helpers for group paths: position equality, hashing, reading, dropping
 * and overwriting the last index, prefix matching, and the empty collapsible-groups object.
 */
package renvilix.group

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class IntArrayUtilsTest {
    @Test
    fun groupPathsAreComparedByTheirIndexesAndCutChangedAndMatchedByPrefix() {
        // A position built from a path alone has record index -1, and it is not a record.
        assertEquals(GroupPosition(intArrayOf(0, 2), -1), IntArrayUtils.createGroupPosition(intArrayOf(0, 2)))
        assertFalse(IntArrayUtils.createGroupPosition(intArrayOf(0, 2)).isRecord)
        // 994 equals (31·1+1)·31+2, the 31-multiplier fold that java.util.Arrays.hashCode gives
        // for [1, 2].
        assertEquals(994, IntArrayUtils.hashCode(intArrayOf(1, 2)))
        assertEquals(2, IntArrayUtils.getLast(intArrayOf(1, 2)))
        // An empty path reads 0 as its last index, and dropping its last index gives an empty
        // array instead of throwing.
        assertEquals(0, IntArrayUtils.getLast(intArrayOf()))
        assertArrayEquals(intArrayOf(1), IntArrayUtils.dropLast(intArrayOf(1, 2)))
        assertArrayEquals(intArrayOf(), IntArrayUtils.dropLast(intArrayOf()))
        val path = intArrayOf(3, 4)
        // setLast writes in place and returns the same array.
        assertSame(path, IntArrayUtils.setLast(path, 9))
        assertArrayEquals(intArrayOf(3, 9), path)
        assertTrue(IntArrayUtils.startsWith(intArrayOf(1, 2, 3), intArrayOf(1, 2)))
        // Every path starts with the empty path, and a shorter path never starts with a longer
        // one.
        assertTrue(IntArrayUtils.startsWith(intArrayOf(1), intArrayOf()))
        assertFalse(IntArrayUtils.startsWith(intArrayOf(1), intArrayOf(1, 2)))
        assertEquals(0, EmptyCollapsibleGroups.groupLength())
        assertFalse(EmptyCollapsibleGroups.isCollapsed(GroupPosition(intArrayOf(0), 1)))
    }
}
