/*
 * Exercises PlatformHost's shared JSON serializer with a list-of-Int serializer. The tests cover a
 * list round trip, null results for blank, null, null-literal and broken input in both debug
 * modes, and strings written without quotes.
 */
package platform.core

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformSerializerTest {
    private val serializer = PlatformHost.serializer
    private val list = ListSerializer(Int.serializer())

    /**
     * debugEnabled is a global flag on PlatformHost; resetting it after each test keeps one test's
     * mode from carrying into the next.
     */
    @After
    fun resetDebug() {
        PlatformHost.debugEnabled = false
    }

    @Test
    fun decodesJsonAndEncodesItBack() {
        assertEquals(listOf(1, 2, 3), serializer.fromJson("[1,2,3]", list))
        assertEquals("[4,5]", serializer.toJson(listOf(4, 5), list))
    }

    @Test
    fun blankNullLiteralsAndBadJsonGiveNullInBothModes() {
        // Each bad input must give null with debug off and with debug on, so throwing in either
        // mode fails the test.
        for (debug in listOf(false, true)) {
            PlatformHost.debugEnabled = debug
            assertNull(serializer.fromJson("  ", list))
            assertNull(serializer.fromJson(null, list))
            // The null literal is matched in any letter case, as NULL and Null both show.
            assertNull(serializer.fromJson("NULL", list))
            assertNull(serializer.fromJson("Null", list))
            assertNull(serializer.fromJson("[1,", list))
        }
    }

    @Test
    fun stringsPassThroughUnquotedAndNullStaysNull() {
        // A String comes back as the bare text abc, not as a quoted JSON string.
        assertEquals("abc", serializer.toJson("abc", String.serializer()))
        assertNull(serializer.toJson(null, String.serializer().nullable))
    }
}
