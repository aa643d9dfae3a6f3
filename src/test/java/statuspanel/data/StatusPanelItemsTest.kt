/*
 * Checks the status panel's data entries. Each entry builds a holder view whose click calls one
 * method of StatusPanelActions, and value entries compare by all their fields. A dynamic proxy
 * stands in for the actions and records each called method's name in order, so the test sees which
 * command each row issued.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import statuspanel.StatusPanelActions

/** The meeting status panel's entries: each builds the row of its own kind, whose tap issues its command. */
@RunWith(RobolectricTestRunner::class)
class StatusPanelItemsTest {
    private val commands = ArrayList<String>()
    private val actions = Proxy.newProxyInstance(
        StatusPanelActions::class.java.classLoader, arrayOf(StatusPanelActions::class.java)
    ) { _, method, _ -> commands += method.name; null } as StatusPanelActions

    @Test
    fun eachEntryBuildsTheRowThatIssuesItsCommand() {
        val context: Context = RuntimeEnvironment.getApplication()
        val items = listOf(
            RecordingData(true, false, true, null, false),
            LivingData(true, enabled = true, pinned = false),
            CountDownData(true)
        )
        // Each holder is clicked right after it is built, so the commands are recorded in the
        // order of the list.
        items.forEach { it.createHolder(context, actions).performClick() }

        assertEquals(listOf(StatusPanelItemType.Recording, StatusPanelItemType.Living, StatusPanelItemType.CountDown), items.map { it.type })
        assertEquals(listOf("openRecordSettings", "openLiveSettings", "showCountdown"), commands)
    }

    @Test
    fun valueEntriesCompareByEveryListedField() {
        // LivingData's fourth argument takes part in equality: entries with 2 and 3 are not equal.
        assertEquals(LivingData(true, true, false, 2), LivingData(true, true, false, 2))
        assertNotEquals(LivingData(true, true, false, 2), LivingData(true, true, false, 3))
        // Two LockData entries that differ only in editable are not equal.
        assertNotEquals(LockData(true, locked = true, editable = false), LockData(true, locked = true, editable = true))
    }
}
