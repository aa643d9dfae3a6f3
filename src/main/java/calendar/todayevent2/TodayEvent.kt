package calendar.todayevent2

/**
 * An entry of the calendar's today-event list; each kind of entry is shown by the item adapter of
 * its view type.
 */
interface TodayEvent
