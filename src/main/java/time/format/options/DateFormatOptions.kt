package time.format.options

import com.ss.android.lark.time.format.common.TimeLocale
import com.ss.android.lark.time.format.entity.DataRepresentation
import com.ss.android.lark.time.format.entity.DatePreciseness
import com.ss.android.lark.time.format.entity.DisplayPattern
import com.ss.android.lark.time.format.entity.LengthType
import com.ss.android.lark.time.format.entity.TimePreciseness
import java.util.Locale
import params.ParamsBase

/**
 * Options for formatting a date. Identity comes from getObjects via ParamsBase.
 */
class DateFormatOptions(
    var customPattern: String = "",
    var displayPattern: DisplayPattern = DisplayPattern.ABSOLUTE,
    var lengthType: LengthType = LengthType.LONG,
    var datePreciseness: DatePreciseness = DatePreciseness.DAY,
    var timePreciseness: TimePreciseness = TimePreciseness.MINUTE,
    var dataRepresentation: DataRepresentation = DataRepresentation.ASIAN,
    var showWeekday: Boolean = false,
    var showYear: Boolean = false,
    var showSecond: Boolean = false,
    var showDay: Boolean = false,
    var showZone: Boolean = false,
    /** The 12-hour (true) or 24-hour (false) clock for times; null: the device's. */
    var is12HourStyle: Boolean? = null,
) : ParamsBase() {

    /**
     * locale is normalized by TimeLocale.normalize on every assignment, including the assignment
     * from the secondary constructor.
     */
    var locale: Locale? = null
        set(value) {
            field = TimeLocale.normalize(value)
        }

    /** The id of the time zone the date is written in (e.g. "Asia/Shanghai"); null: the device's. */
    var timeZone: String? = null

    /**
     * Has the same parameters as the primary constructor plus a locale (and a time zone). A call giving locale
     * resolves here; one without it resolves to the primary constructor, leaving locale null.
     */
    constructor(
        customPattern: String = "",
        displayPattern: DisplayPattern = DisplayPattern.ABSOLUTE,
        lengthType: LengthType = LengthType.LONG,
        datePreciseness: DatePreciseness = DatePreciseness.DAY,
        timePreciseness: TimePreciseness = TimePreciseness.MINUTE,
        dataRepresentation: DataRepresentation = DataRepresentation.ASIAN,
        showWeekday: Boolean = false,
        showYear: Boolean = false,
        showSecond: Boolean = false,
        showDay: Boolean = false,
        showZone: Boolean = false,
        is12HourStyle: Boolean? = null,
        locale: Locale? = null,
        timeZone: String? = null
    ) : this(
        customPattern, displayPattern, lengthType, datePreciseness,
        timePreciseness, dataRepresentation, showWeekday, showYear,
        showSecond, showDay, showZone, is12HourStyle
    ) {
        // Assigned through the setter, so the value is normalized.
        this.locale = locale
        this.timeZone = timeZone
    }

    /**
     * locale is not included, so two options that differ only by locale produce the same objects
     * array.
     */
    override fun getObjects(): Array<Any?> = arrayOf(
        customPattern,
        displayPattern,
        lengthType,
        datePreciseness,
        timePreciseness,
        dataRepresentation,
        showWeekday,
        showYear,
        showSecond,
        showDay,
        showZone
    )
}
