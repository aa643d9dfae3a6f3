/*
 * Checks that the share dialog's action handler reports each user action as exactly one analytics
 * event, read back from the log captured under the Statistics tag. Each message is the event name,
 * a space, then a JSON body, so the body is parsed from the text after the first space.
 */
package permission9

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PermissionActionsImplTest {

    private fun events() = ShadowLog.getLogsForTag("Statistics").map { it.msg }

    @Test
    fun shareDialogActionsGoToTheAnalyticsAsOneEventEach() {
        // Cleared first, so only the three events from this test are counted.
        ShadowLog.clear()
        val actions = PermissionActionsImpl.getInstance()
        actions.onCancel()
        actions.onToggleChanged(true)
        actions.onShareSubmitted("Ann", 4, "review", false, "A1", "u9", true, null, "u1")
        val logged = events()
        assertEquals(3, logged.size)
        assertTrue(logged.all { it.startsWith("ccm_permission_share_dialog ") })
        // The submitted event carries the permission level and approval code as passed. isNull
        // accepts passport_url whether it is absent or an explicit JSON null.
        val submitted = JSONObject(logged[2].substringAfter(' '))
        assertEquals("share_submitted", submitted.getString("action"))
        assertEquals(4, submitted.getInt("permission"))
        assertEquals("A1", submitted.getString("approval_code"))
        assertTrue(submitted.isNull("passport_url"))
        assertEquals(true, JSONObject(logged[1].substringAfter(' ')).getBoolean("open"))
    }
}
