package com.ss.android.lark.search.dto.info

/** The date row over the calendar events of one day: the day's start (ms), its day of the month and whether it is today. */
class SearchCalendarTitleInfo(
    var startTime: Long = 0L,
    var day: Int = 0,
    var isToday: Boolean = false,
) : SearchBaseInfo()
