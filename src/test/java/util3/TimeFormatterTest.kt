/*
 * Tests formatDateTime on epoch seconds: the local date and time come out without zero padding on
 * month, day, hour or minute.
 */
package util3

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class TimeFormatterTest {
    @Test
    fun formatsEpochSecondsAsLocalDateAndTimeWithoutPadding() {
        val calendar = Calendar.getInstance().apply {
            // clear resets seconds and milliseconds, so the millis divide into whole seconds.
            clear()
            set(2024, Calendar.MARCH, 5, 7, 8)
        }
        assertEquals("2024-3-5 7:8", formatDateTime(calendar.timeInMillis / 1000))
    }
}
