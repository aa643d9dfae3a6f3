/*
 * Tests CalendarViewHolder2 binding a SearchCalendarInfo into a layout built in code, whose
 * children carry the ids the holder looks up. The tests check the summary text with its
 * day-of-span suffix or its placeholder. They check which person label is chosen, with the
 * organizer preferred over the creator. They check that a meeting room replaces the participant
 * list. They also check that the bottom area shows only for the last event of a day.
 */
package search.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.R
import com.ss.android.lark.search.dto.info.SearchCalendarInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarViewHolder2Test {
    /**
     * Views are created directly with the needed ids instead of inflating a layout, so only these
     * ids exist.
     */
    private val root = LinearLayout(RuntimeEnvironment.getApplication()).apply {
        addView(View(context).apply { id = R.id.calendar_icon })
        for (viewId in listOf(R.id.calendar_summary, R.id.calendar_cross_time, R.id.calendar_creator, R.id.calendar_desc)) {
            addView(TextView(context).apply { id = viewId })
        }
        addView(View(context).apply { id = R.id.second_line })
        addView(View(context).apply { id = R.id.bottom_area })
    }
    private val holder = CalendarViewHolder2(root)

    private fun text(id: Int) = root.findViewById<TextView>(id)

    @Test
    fun anEventShowsItsDayOfSeveralItsOrganizerAndItsRoomBeforeItsPeople() {
        holder.bind(SearchCalendarInfo(SearchCalendarInfo.Calendar(
            summary = "Offsite", crossDayNo = 2, crossDaySum = 3, organizer = "Ada", creator = "Bob",
            resource = "Room 5", chatName = "Team", attendee = "Cy",
        )).apply { isLastCalendarInOneDay = true }, null)

        // crossDayNo 2 and crossDaySum 3 add the suffix "(Day 2/3)" to the summary.
        assertEquals("Offsite (Day 2/3)", text(R.id.calendar_summary).text.toString())
        // Both organizer and creator are set, and the organizer wins.
        assertEquals("Organizer: Ada", text(R.id.calendar_creator).text.toString())
        // A resource is set, so the room is shown instead of the chat name and attendee.
        assertEquals("Meeting room: Room 5", text(R.id.calendar_desc).text.toString())
        // isLastCalendarInOneDay is true here, so the bottom area is visible.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.bottom_area).visibility)
    }

    @Test
    fun withoutTitleOrganizerOrRoomItShowsNoTitleTheCreatorAndThePeopleInvited() {
        holder.bind(SearchCalendarInfo(SearchCalendarInfo.Calendar(creator = "Bob", chatName = "Team", attendee = "Cy")), null)

        assertEquals("(No title)", text(R.id.calendar_summary).text.toString())
        assertEquals("Creator: Bob", text(R.id.calendar_creator).text.toString())
        // With no resource, the chat name and attendee are joined with a full-width comma under a
        // "Participants" label.
        assertEquals("Participants: Team，Cy", text(R.id.calendar_desc).text.toString())
        // The flag is left at its default here, which leaves the bottom area GONE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.bottom_area).visibility)
    }
}
