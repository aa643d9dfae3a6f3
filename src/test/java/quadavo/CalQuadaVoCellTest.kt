/*
 * Tests the owner-zone cell that CalQuadaVoCellFactory makes. Once bound to EventDetailServices,
 * the cell shows the owner title, adds an end-side drawable when the owner is resigned or
 * external, and becomes GONE when there is no owner block or no body data. One cell serves all
 * binds, so each bind must undo whatever the last one set.
 */
package quadavo

import android.view.View
import android.widget.TextView
import calendar.detail.EventBodyData2
import calendar.eventdetail.EventDetailContext
import calendar.eventdetail.EventDetailServices
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The event detail's owner-zone cell, made by its factory and bound to the page's data. */
@RunWith(RobolectricTestRunner::class)
class CalQuadaVoCellTest {
    /**
     * Each test instance gets a new cell.
     */
    private val cell = CalQuadaVoCellFactory().createCell(EventDetailContext(RuntimeEnvironment.getApplication()))
    /**
     * The text view is looked up afresh on every read, from whatever view the cell currently has.
     */
    private val text: TextView get() = cell.getView().findViewById(R.id.calendar_info_block_text)

    @Test
    fun showsTheOwnerTitleWithTheResignedAndExternalTags() {
        cell.bind(EventDetailServices(EventBodyData2("Design team", calendarOwnerResigned = true, calendarOwnerExternal = true)))

        assertEquals("eventDetailBodyCalQuadaVo", cell.getViewType())
        assertEquals(View.VISIBLE, cell.getView().visibility)
        assertEquals("Design team", text.text.toString())
        // compoundDrawables lists left, top, right and bottom, so index 2 is the right-hand tag
        // drawable.
        assertNotNull(text.compoundDrawables[2])
    }

    @Test
    fun noTagsWhenTheOwnerIsNeitherResignedNorExternal() {
        cell.bind(EventDetailServices(EventBodyData2("Design team")))

        assertEquals(View.VISIBLE, cell.getView().visibility)
        // With both flags at their defaults, the right-hand slot must be empty.
        assertNull(text.compoundDrawables[2])
    }

    @Test
    fun hiddenAgainWhenARebindHasNoOwnerBlock() {
        cell.bind(EventDetailServices(EventBodyData2("Design team")))
        // This second bind has no owner title and must hide the cell that the first bind showed.
        cell.bind(EventDetailServices(EventBodyData2()))

        assertEquals(View.GONE, cell.getView().visibility)
    }

    @Test
    fun hiddenWhenThePageHoldsNoBodyData() {
        // Services holding no body data at all must also hide the cell.
        cell.bind(EventDetailServices())

        assertEquals(View.GONE, cell.getView().visibility)
    }
}
