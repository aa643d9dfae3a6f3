/*
 * Checks that a ViewSlot holding calendar event data shows whatever content its factory builds,
 * here a SpacePlaceholder whose view is an android.widget.Space. The anonymous factory ignores the
 * host string and the event data and returns a new placeholder on every call. The slot adds that
 * placeholder's view as the container's only child.
 */
package ui.space.container

import android.content.Context
import android.widget.FrameLayout
import android.widget.Space
import org.robolectric.RuntimeEnvironment
import event.CalendarEventData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.slot.SlotContent
import ui.slot.ViewFactory
import ui.slot.ViewSlot

@RunWith(RobolectricTestRunner::class)
class SpacePlaceholderTest {

    @Test
    fun aCalendarSlotShowsTheSpacerItsFactoryMakes() {
        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        val factory = object : ViewFactory<String, CalendarEventData, SlotContent<CalendarEventData>> {
            override fun create(context: Context, host: String, initData: CalendarEventData) = SpacePlaceholder(context)
        }
        val shown = ViewSlot(container, "host", factory).show(CalendarEventData())
        assertTrue(shown is SpacePlaceholder)
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is Space)
    }
}
