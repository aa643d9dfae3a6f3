/*
 * Checks TwelveItemSource as a twelve-slot wheel. Index 0 reads 12, indices 1 to 11 read
 * themselves, and any index outside 0 to 11 reads 0.
 */
package ui.picker

import org.junit.Assert.assertEquals
import org.junit.Test

class TwelveItemSourceTest {
    private val source = TwelveItemSource()

    @Test
    fun theFirstIndexReadsTwelveAndIndicesOutsideTheWheelReadZero() {
        assertEquals(listOf(12, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11), (0 until source.size).map(source::getItem))
        assertEquals(0, source.getItem(12))
        assertEquals(0, source.getItem(-1))
    }

    @Test
    fun twelveMapsBackToTheFirstIndex() {
        // indexOf maps 12 back to index 0 and accepts a Long as well as an Int, so 7L finds index
        // 7.
        assertEquals(0, source.indexOf(12))
        assertEquals(7, source.indexOf(7L))
    }

    @Test(expected = ClassCastException::class)
    fun aValueThatIsNoNumberIsRefused() {
        // A String passed to indexOf throws ClassCastException, so the lookup casts its argument
        // to a number rather than parsing text.
        source.indexOf("12")
    }
}
