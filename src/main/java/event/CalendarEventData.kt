package event

/**
 * The data of a calendar event that the event page's extension slots are bound to.
 */
open class CalendarEventData
