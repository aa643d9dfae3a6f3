/*
 * Shows a range of days given as offsets from a base date, where position 0 holds offset
 * startValue and the last position holds endValue. Each item builds its label on demand. It places
 * the stored base date in UTC, moves it by the item's offset, formats the month and day, and
 * appends the weekday name taken from options.
 */
package timepicker.wheel

import android.content.Context
import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter
import com.norriren.component.universe_design.timepicker.impl.base.WheelItem
import com.norriren.component.universe_design.util.CalendarDate
import com.norriren.component.universe_design.util.CalendarUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * 轮盘适配器，显示日期
 */
class DateWheelAdapter(
    private val context: Context,
    date: CalendarDate,
    private val startValue: Int,
    private val endValue: Int,
    private val options: Array<String>
) :
    WheelAdapter<DateWheelAdapter.DateItem> {
    /**
     * Built from the constructor date in init and read by every item's label.
     */
    private val calendarDate: CalendarDate

    override fun getItemCount(): Int {
        return endValue - startValue + 1
    }

    override fun getItem(index: Int): DateItem {
        // The index counts from startValue; the item holds the day offset from the base date.
        return DateItem(startValue + index)
    }

    /**
     * Reverses getItem; for example, with startValue -3, offset 0 sits at position 3.
     */
    override fun indexOf(item: DateItem): Int {
        return item.offset - startValue
    }

    init {
        calendarDate = CalendarDate(date)
    }

    /**
     * 轮盘项，包含日期
     */
    inner class DateItem(private var dayOffset: Int) : WheelItem {

        val offset: Int
            get() = dayOffset

        override fun getLabel(): String {
            val timeZone = TimeZone.getTimeZone("UTC")
            val date = CalendarDate(calendarDate, timeZone)
            date.add(Calendar.DAY_OF_MONTH, dayOffset)
            val calendar = date.date
            val dateString = CalendarUtils.formatMonthDay(context, calendar, timeZone)
            // weekDay is used as 1-based, so options needs one name per weekday in that order.
            val weekDisplay = options[date.weekDay - 1]
            return dateString + " " + weekDisplay
        }
    }
}
