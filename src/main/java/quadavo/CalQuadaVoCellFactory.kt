/*
 * Creates CalQuadaVoCell instances, passing the factory title as each cell's view type so both
 * report the same string.
 */
package quadavo

import calendar.cell.CalendarCellFactory
import calendar.eventdetail.EventDetailContext

class CalQuadaVoCellFactory : CalendarCellFactory<CalQuadaVoCell> {
    override fun getTitle(): String {
        return "eventDetailBodyCalQuadaVo"
    }

    override fun createCell(eventDetailContext: EventDetailContext): CalQuadaVoCell {
        return CalQuadaVoCell(eventDetailContext, getTitle())
    }

}
