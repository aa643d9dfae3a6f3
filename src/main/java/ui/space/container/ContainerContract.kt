/*
 * Combines a ViewFactory over ContainerParams and calendar event data with CalendarExtItem, adding
 * no members.
 */
package ui.space.container

import app.calendar.ext.CalendarExtItem
import event.CalendarEventData
import ui.slot.SlotContent
import ui.slot.ViewFactory

public interface ContainerContract : ViewFactory<ContainerParams, CalendarEventData, SlotContent<CalendarEventData>>, CalendarExtItem
