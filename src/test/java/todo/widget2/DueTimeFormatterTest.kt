/*
 * Tests DueTimeFormatter.formatDueTime, which turns a due time into text and a colour. An overdue
 * time gets the danger colour and a "Due " prefix, an all-day due today gets the pressed primary
 * colour, and later times get the placeholder colour. Zero gives empty text and colour 0, and a
 * null context gives colour 0. All-day times are stored as UTC midnights, and the mini style shows
 * the stored date in any time zone.
 */
package todo.widget2

import androidx.core.content.ContextCompat
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DueTimeFormatterTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Turns a colour resource into an ARGB int so it can be compared with textColor.
     */
    private fun color(res: Int) = ContextCompat.getColor(context, res)
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /** Today's local date as the UTC midnight that all-day due times are stored at. */
    private fun todayAllDay(): Long {
        // The date is read in the default zone, which is the day the user sees as today.
        val local = Calendar.getInstance()
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear() zeroes every field of the new UTC calendar, so after the date is set the
            // result is exactly 00:00 UTC of that day.
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    @Test
    fun theDueColourTellsOverdueFromTodayAndLater() {
        val now = System.currentTimeMillis()
        // Two days before now, a timed due is overdue at whatever hour the test runs.
        val overdue = DueTimeFormatter.formatDueTime(context, now - 2 * day, isAllDay = false, is24H = true, isMiniStyle = false)
        assertEquals(color(R.color.function_danger_fill_default), overdue.textColor)
        assertTrue(overdue.text, overdue.text.startsWith("Due "))
        val allDayToday = DueTimeFormatter.formatDueTime(context, todayAllDay(), isAllDay = true, is24H = true, isMiniStyle = false)
        assertEquals(color(R.color.primary_fill_pressed), allDayToday.textColor)
        // Three days ahead, a timed mini-style due is neither overdue nor today.
        val later = DueTimeFormatter.formatDueTime(context, now + 3 * day, isAllDay = false, is24H = true, isMiniStyle = true)
        assertEquals(color(R.color.text_placeholder), later.textColor)
        assertTrue(later.text.isNotEmpty() && !later.text.startsWith("Due "))
    }

    @Test
    fun noDueTimeGivesNoTextAndNoColour() {
        val none = DueTimeFormatter.formatDueTime(context, 0, isAllDay = false, is24H = true, isMiniStyle = false)
        assertEquals("" to 0, none.text to none.textColor)
        // With a null context a nonzero time still gives a result, but no colour is resolved.
        assertEquals(0, DueTimeFormatter.formatDueTime(null, 1_700_000_000_000, false, true, false).textColor)
    }

    @Test
    fun aMiniAllDayDueTimeWestOfUtcShowsItsOwnDate() {
        val zone = TimeZone.getDefault()
        // New York is behind UTC, so the stored UTC midnight falls on the previous evening in
        // local time; the expected text shows the formatter keeps the stored date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // 2024-03-05, stored as its UTC midnight.
            val mini = DueTimeFormatter.formatDueTime(context, 1_709_596_800_000, isAllDay = true, is24H = true, isMiniStyle = true)
            assertEquals("March 5", mini.text)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
