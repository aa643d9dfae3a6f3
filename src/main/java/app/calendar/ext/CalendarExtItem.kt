package app.calendar.ext

/**
 * An extension that plugs into the calendar: a list item adapter or a slot's view factory.
 */
interface CalendarExtItem
