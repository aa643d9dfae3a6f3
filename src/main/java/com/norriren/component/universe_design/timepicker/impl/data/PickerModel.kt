package com.norriren.component.universe_design.timepicker.impl.data

/** The wheels a time picker shows: the year, month and day; the month-day with hour and minute (24h); or the hour and minute (24h). */
enum class PickerModel {
    YEAR_MONTH_DAY,
    MONTHDAY_HOUR_MINUTE_24H,
    HOUR_MINUTE_24H,
}
