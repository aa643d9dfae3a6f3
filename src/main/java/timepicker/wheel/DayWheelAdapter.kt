/*
 * Lists the days of one month from minDay to maxDay, with maxDay defaulting to the month's length
 * and position 0 holding minDay. Each item's label formats its day number through a localized
 * string resource. When isShowWeekDay is set, it also appends the weekday name from weekNames in
 * brackets. Positions outside the range get an empty label.
 */
package timepicker.wheel

import android.content.Context
import com.norriren.component.universe_design.datepicker.R
import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter
import com.norriren.component.universe_design.timepicker.impl.base.WheelItem
import com.norriren.component.universe_design.util.CalendarDate
import com.norriren.component.universe_design.util.CalendarUtils
import i18n.getFormattedString

/**
 * 轮盘适配器，显示日
 */
class DayWheelAdapter(
    val context: Context,
    private val year: Int,
    private val month: Int,
    private val weekNames: Array<String>,
    val minDay: Int = 1,
    val isShowWeekDay: Boolean = true,
    private val maxDay: Int = CalendarUtils.getDaysInMonth(year, month)
) :
    WheelAdapter<DayWheelAdapter.DayItem> {

    /**
     * With minDay 5 in a 30-day month, this gives 26 positions.
     */
    override fun getItemCount(): Int {
        return maxDay - minDay + 1
    }

    override fun getItem(index: Int): DayItem {
        return DayItem(index)
    }

    /**
     * Position and offset are the same number here, and minDay is added only when the label is
     * built.
     */
    override fun indexOf(item: DayItem): Int {
        return item.offset
    }

    /**
     * 轮盘项，包含日
     */
    inner class DayItem(private var dayOffset: Int) : WheelItem {
        val offset: Int
            get() = dayOffset

        override fun getLabel(): String {
            return if (dayOffset in 0 until getItemCount()) {
                val day = minDay + dayOffset
                // Built only to learn the weekday, so the time fields are zero.
                val date = CalendarDate(year, month, day, 0, 0, 0)

                val stringBuilder = StringBuilder()
                stringBuilder.append(
                    getFormattedString(
                        context,
                        R.string.Calendar_StandardTime_DayOnlyString,
                        "numberDay",
                        "$day"
                    )
                )
                if (isShowWeekDay){
                    stringBuilder.append("(")
                        .append(weekNames[date.weekDay - 1])
                        .append(")")
                }
                stringBuilder.toString()
            } else {
                ""
            }
        }
    }
}
