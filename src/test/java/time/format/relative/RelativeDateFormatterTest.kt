package time.format.relative

import com.ss.android.lark.time.format.entity.LengthType
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.format.options.DateFormatOptions

@RunWith(RobolectricTestRunner::class)
class RelativeDateFormatterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getTimeZone("Asia/Shanghai")

    private fun at(year: Int, month: Int, day: Int, hour: Int = 12) =
        GregorianCalendar(zone).apply { clear(); set(year, month, day, hour, 0) }

    private fun dayOf(target: GregorianCalendar, today: GregorianCalendar) =
        RelativeDateFormatter.formatDayOrRelativeDay(context, target.time, zone, target, today, false, Locale.US)

    @Test
    fun nearDaysAreNamedAndOthersWrittenWithTheYearOnlyWhenItDiffers() {
        val today = at(2026, Calendar.MARCH, 10, 9)
        assertEquals("Today", dayOf(at(2026, Calendar.MARCH, 10, 23), today))
        assertEquals("Yesterday", dayOf(at(2026, Calendar.MARCH, 9, 1), today))
        assertEquals("Tomorrow", dayOf(at(2026, Calendar.MARCH, 11, 0), today))
        assertEquals("Mar 2", dayOf(at(2026, Calendar.MARCH, 2), today))
        assertEquals("Mar 2, 2025", dayOf(at(2025, Calendar.MARCH, 2), today))
    }

    @Test
    fun anAbsoluteDateCarriesItsRelativeDay() {
        val today = at(2026, Calendar.MARCH, 10)
        val text = RelativeDateFormatter.formatAbsoluteDateAndRelativeDay(
            context, zone, false, at(2026, Calendar.MARCH, 9), today, false, Locale.US
        )
        assertEquals("Mar 9 (Yesterday)", text)
    }

    @Test
    fun aFarDayIsWrittenInTheGivenZoneNotTheDevices() {
        val device = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val day = at(2026, Calendar.MARCH, 2, 1)
            val text = RelativeDateFormatter.formatAbsoluteDateAndRelativeDay(
                context, zone, false, day, at(2026, Calendar.MARCH, 10), false, Locale.US
            )
            assertEquals("Mar 2 (3/2)", text)
            assertEquals("Mar 2 (3/2)", RelativeDateFormatter.formatDateAndRelativeDay(
                context, day.time, DateFormatOptions(lengthType = LengthType.SHORT, locale = Locale.US), zone
            ))
        } finally {
            TimeZone.setDefault(device)
        }
    }
}
