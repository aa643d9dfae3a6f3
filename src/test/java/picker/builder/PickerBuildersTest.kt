/*
 * Tests that the date, time and multi-column picker builders turn their settings into the options
 * object they build. Dates and times are parsed with the configured separator, and the precision
 * decides which fields are visible. The tests read Calendar fields back to check the parsed
 * values.
 */
package picker.builder

import data.StringMapProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PickerBuildersTest {
    /**
     * Calendar months are zero-based, hence the plus one so the result compares with the written
     * dates.
     */
    private fun Calendar.ymd() = listOf(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
    private fun Calendar.hms() = listOf(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND))

    @Test
    fun datePickerParsesWithItsSeparatorAndPrecisionIntoTheMappedFields() {
        val listener = object : StringMapProvider {}
        val options = DatePickerBuilder(null)
            .setSeparator("/")
            .setPrecision("month")
            .setDateRange("2024/03", "2025/11")
            .setDefaultDate("2024/07")
            .setOnChangeListener(listener)
            .setOffset(7)
            .build().options
        assertEquals("/", options.format)
        // Month precision shows year and month and hides the day.
        assertArrayEquals(booleanArrayOf(true, true, false), options.visibleFields)
        // As asserted, the range start lands in endDate, the range end in selectedDate and the
        // default date in startDate. A date written without a day parses as the first of the
        // month.
        assertEquals(listOf(2024, 3, 1), options.endDate.ymd())
        assertEquals(listOf(2025, 11, 1), options.selectedDate.ymd())
        assertEquals(listOf(2024, 7, 1), options.startDate.ymd())
        assertSame(listener, options.callback)
        // The offset is stored in cancelColor.
        assertEquals(7, options.cancelColor)
    }

    @Test
    fun timePickerFallsBackToTheWholeDayAndParsesSeconds() {
        // With no range set, the builder falls back to the whole day, 0:00:00 to 23:59:59.
        val defaults = TimePickerBuilder(null).build().options
        assertEquals(listOf(0, 0, 0), defaults.endDate.hms())
        assertEquals(listOf(23, 59, 59), defaults.selectedDate.hms())

        val options = TimePickerBuilder(null).setSeparator(".").setPrecision("second")
            .setTimeRange("08.30.15", "junk").setDefaultTime("09.00.00").build().options
        assertEquals(listOf(8, 30, 15), options.endDate.hms())
        assertEquals(listOf(23, 59, 59), options.selectedDate.hms())
        assertEquals(listOf(9, 0, 0), options.startDate.hms())
    }

    @Test
    fun multiPickerCopiesTheListsItIsGiven() {
        val indexes = mutableListOf(1, 2)
        val items = listOf(listOf("a", "b"), listOf("c"))
        val options = MultiPickerBuilder(null).setDefaultIndexes(indexes).setOptionItems(items).build().options
        // Changing the caller's list after build must not reach the options, so the builder has to
        // keep its own list.
        indexes.add(3)
        assertEquals(listOf(1, 2), options.selectedIndexes)
        assertNotSame(items, options.linkageOptions)
        assertEquals(items, options.linkageOptions)
    }
}
