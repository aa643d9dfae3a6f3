/*
 * Wraps a Calendar set to the given time in the default zone and locale, and reads the fields from
 * it.
 */
package com.ss.android.lark.calendar.impl.features.calendarview

import java.util.Calendar
import java.util.Date

/**
 * A point in time read as calendar fields in the device's time zone; months count from 1.
 */
class CalendarDate(date: Date) {
    private val calendar: Calendar = Calendar.getInstance().apply { time = date }

    fun getYear(): Int = calendar.get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts January as 0, so one is added: March reads as 3.
     */
    fun getMonth(): Int = calendar.get(Calendar.MONTH) + 1
    fun getMonthDay(): Int = calendar.get(Calendar.DAY_OF_MONTH)
    fun getHour(): Int = calendar.get(Calendar.HOUR_OF_DAY)
    fun getMinute(): Int = calendar.get(Calendar.MINUTE)
}
