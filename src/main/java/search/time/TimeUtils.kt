/*
 * Turns search date filters into text. A range is two parts joined by "-", and each part is either
 * the "any time" string or a date at day precision. formatDateOrAnyTime chooses the short or long
 * form by setting lengthType on the options object before formatDate reads it. The time zone comes
 * from customPattern, which formatRange fills with the device's default zone id.
 */
package search.time

import com.norriren.framework.utils.DateUtils2
import com.ss.android.lark.search.R
import com.ss.android.lark.time.format.common.DateFormatter
import com.ss.android.lark.time.format.common.TimeZoneUtils
import com.ss.android.lark.time.format.entity.DatePreciseness
import com.ss.android.lark.time.format.entity.DisplayPattern
import com.ss.android.lark.time.format.entity.LengthType
import com.ss.android.lark.utils.UIHelper
import time.format.options.DateFormatOptions
import java.util.Date
import java.util.TimeZone

object TimeUtils {
    private val TAG = "LarkSearch.Search.TimeUtils"

    @JvmStatic
    private fun formatDate(date: Date, options: DateFormatOptions, timeZone: TimeZone): String {
        return if (options.lengthType === LengthType.SHORT) {
            DateFormatter.format(date, timeZone, "M/d", options.showDay, options.locale)
        } else DateFormatter.format(date, timeZone, "yyyy/M/d", options.showDay, options.locale)
    }

    @JvmStatic
    fun formatRange(startDate: Date?, endDate: Date?): String {
        val options = DateFormatOptions()
        // customPattern holds a time zone id here, not a format pattern, because
        // formatDateOrAnyTime passes it to TimeZoneUtils.getTimeZone.
        options.customPattern = TimeZone.getDefault().id
        options.datePreciseness = DatePreciseness.DAY
        options.displayPattern = DisplayPattern.ABSOLUTE
        return formatDateOrAnyTime(startDate, options) + "-" + formatDateOrAnyTime(endDate, options)
    }

    // A missing or zero date is shown as "any time"
    @JvmStatic
    fun formatDateOrAnyTime(date: Date?, options: DateFormatOptions): String {
        return if (date == null || date.getTime() == 0L) {
            UIHelper.getString(R.string.Lark_Search_AnyTime)!!
        } else {
            // This changes the caller's options object, so one object shared by both ends of a
            // range gets lengthType set again for each date.
            options.lengthType =
                if (DateUtils2.isThisYear(date)) LengthType.SHORT else LengthType.LONG
            // Dates that DateUtils2.isThisYear accepts print as "M/d"; any other date prints as
            // "yyyy/M/d".
            formatDate(date, options, TimeZoneUtils.getTimeZone(options.customPattern))
        }
    }
}
