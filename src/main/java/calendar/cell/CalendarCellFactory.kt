/*
 * Each factory builds its cell from the detail page's context when asked, and its title tells
 * which kind of cell it makes.
 */
package calendar.cell

import com.ss.android.lark.calendar.api.detail.cell.EventCell
import calendar.eventdetail.EventDetailContext

/** Makes one kind of event detail cell; the title names the kind (and the detail page's slot for it). */
interface CalendarCellFactory<T : EventCell> {
    fun getTitle(): String

    fun createCell(eventDetailContext: EventDetailContext): T
}
