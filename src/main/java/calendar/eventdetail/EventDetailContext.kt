package calendar.eventdetail

import android.content.Context

/** What a cell factory gets when the event detail page builds its cells: the page's context. */
class EventDetailContext(val context: Context)
