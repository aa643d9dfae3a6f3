/*
 * Checks ResourceWaitListData, which decides whether a room wait-list order can be submitted and
 * lists the reasons when it cannot. The data helper builds an order for room-1 and event-1 with
 * every blocking flag off by default, so each check turns on only the flags it needs.
 */
package resourceview

import com.bytedance.lark.pb.calendar.v1.ResourceWaitListOrder
import com.bytedance.lark.pb.calendar.v1.ResourceWaitListOrder.WaitListStatus
import com.ss.android.lark.calendar.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceWaitListDataTest {
    private fun data(status: WaitListStatus, recurring: Boolean = false, ended: Boolean = false, restricted: Boolean = false, overridable: Boolean = false) =
        ResourceWaitListData(ResourceWaitListOrder("room-1", "event-1", status), true, recurring, ended, restricted, overridable, true)

    @Test
    fun aWaitListOrderIsSubmittedOnlyWhenNothingStopsItAndEachStopIsExplained() {
        assertTrue(data(WaitListStatus.WAITING).canSubmit())
        assertTrue("an admin may override a restriction", data(WaitListStatus.WAITING, restricted = true, overridable = true).canSubmit())
        // A restriction without the override flag blocks submission.
        assertFalse(data(WaitListStatus.WAITING, restricted = true).canSubmit())

        // Three reasons to stop at once: a failed order, a recurring event and an ended event.
        val stopped = data(WaitListStatus.FAILED, recurring = true, ended = true)
        assertFalse(stopped.canSubmit())
        val app = RuntimeEnvironment.getApplication()
        // The hints come back as localized strings in a fixed order: the order's status first,
        // then recurrence, then the ended event.
        assertEquals(
            listOf(R.string.Calendar_G_RoomNotReserved_Desc, R.string.Calendar_MV_WaitlistNotForRecurring_Desc, R.string.Calendar_Corporate_NotForEndedEvents_Desc).map { app.getString(it) },
            stopped.getHints()
        )
    }
}
