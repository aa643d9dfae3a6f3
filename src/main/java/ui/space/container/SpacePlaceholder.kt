/*
 * Slot content for calendar event data that shows only an empty Space and ignores bound data.
 */
package ui.space.container

import android.content.Context
import android.view.View
import android.widget.Space
import event.CalendarEventData
import ui.slot.SlotContent

class SpacePlaceholder(
    private val context: Context
) : SlotContent<CalendarEventData> {

    /**
     * Each read builds a new Space, so separate reads return distinct views.
     */
    override val view: View
        get() = Space(context)

    override fun bind(data: CalendarEventData) {
        // A spacer has nothing to bind.
    }
}
