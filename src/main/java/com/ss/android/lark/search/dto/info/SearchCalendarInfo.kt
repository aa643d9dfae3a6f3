/*
 * A calendar search row. The event's data lives in a nested, mutable Calendar object. The
 * highlight tag lists and the flags that place the row within its day sit on the row itself.
 */
package com.ss.android.lark.search.dto.info

/**
 * A calendar event found by the search: the event, the highlight tags of its summary, people,
 * room, chat and attendees, whether it is over, and whether it is the last event of its day.
 */
class SearchCalendarInfo(var calendar: Calendar = Calendar()) : SearchBaseInfo() {
    /**
     * Each tag list is null until it is set. Null means the matching text has no highlights to
     * draw.
     */
    var summaryTagList: List<TagContent>? = null
    var nameTagList: List<TagContent>? = null
    var resourceTagList: List<TagContent>? = null
    var chatNameTagList: List<TagContent>? = null
    var attendeeTagList: List<TagContent>? = null
    /**
     * Both flags default to false. Nothing here derives them from the event's times, so whoever
     * builds the row must set them.
     */
    var isOver: Boolean = false
    var isLastCalendarInOneDay: Boolean = false

    /**
     * The event: its calendar, summary, time (ms) and whether it lasts all day, the day of a
     * several-day event (crossDayNo of crossDaySum), its organizer or creator, its meeting room,
     * the chat and people invited, and its description.
     */
    class Calendar(
        var calendarId: String? = null,
        var summary: String? = null,
        var startTime: Long = 0L,
        var endTime: Long = 0L,
        var isAllDay: Boolean = false,
        var crossDayNo: Int = 0,
        var crossDaySum: Int = 0,
        var organizer: String? = null,
        var creator: String? = null,
        var resource: String? = null,
        var chatName: String? = null,
        var attendee: String? = null,
        var description: String? = null,
    )
}
