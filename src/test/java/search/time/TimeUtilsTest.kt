/*
 * Checks how TimeUtils.formatRange writes a date range: a null or epoch-zero end reads Any time,
 * and a date shows its year only when it falls outside the current year.
 */
package search.time

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimeUtilsTest {
    /**
     * The month here is one-based, and noon keeps the day clear of midnight.
     */
    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.time

    @Test
    fun openEndsReadAnyTimeAndOnlyAnotherYearShowsItsYear() {
        assertEquals("Any time-Any time", TimeUtils.formatRange(null, Date(0)))

        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals("3/5-2020/7/9", TimeUtils.formatRange(date(thisYear, 3, 5), date(2020, 7, 9)))
    }
}
