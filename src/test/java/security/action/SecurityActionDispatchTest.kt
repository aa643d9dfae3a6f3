/*
 * Exercises RegulateDispatcher.dispatch. It takes an InternalSecurityAction built from a
 * DecisionData.Action name and parameter map, hands it to the handler whose match rules accept it,
 * and returns whether a handler was found. Handlers act by logging or by showing a toast, so
 * Robolectric's ShadowLog and ShadowToast are read to tell which one ran. The last test checks
 * ActionMatchRule and its conditions through an anonymous SecurityActionHandler.
 */
package security.action

import android.content.Context
import app.compliance3.LSC_SETTING_KEY
import app.compliance3.LSC_SETTING_PREFS
import com.ss.android.lark.R
import com.ss.android.lark.conditional.access.network.model.response.DecisionData
import com.ss.android.lark.conditional.access.traffic.InternalSecurityAction
import com.ss.android.lark.conditional.access.traffic.RegulateDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SecurityActionDispatchTest {

    /**
     * Builds an action from a possibly null name and name-value pairs collected into its parameter
     * map.
     */
    private fun action(name: String?, vararg params: Pair<String, Any?>) =
        InternalSecurityAction(DecisionData.Action(name, mapOf(*params)))

    @Test
    fun dlpActionIsLoggedByItsHandler() {
        // The handler's match makes dispatch return true. Its only visible effect is one log entry
        // under its tag and no toast.
        assertTrue(RegulateDispatcher.dispatch(action(DlpActionHandler.ACTION_DLP_SENSITIVE)))
        assertEquals(1, ShadowLog.getLogsForTag("SecurityPolicy_DLPActionHandler").size)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fallbackAndDowngradeActionsTellTheUser() {
        // The universal fallback shows the action's securityCustomizedContent. The plain fallback,
        // with no content, shows the restricted string resource.
        RegulateDispatcher.dispatch(action("UNIVERSAL_FALLBACK_COMMON", "securityCustomizedContent" to "Ask IT"))
        assertEquals("Ask IT", ShadowToast.getTextOfLatestToast())
        RegulateDispatcher.dispatch(action("FALLBACK_COMMON"))
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.security_policy_restricted),
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun unknownActionFindsNoHandler() {
        // No handler matches, and a null name is handled the same way, returning false instead of
        // throwing.
        assertFalse(RegulateDispatcher.dispatch(action("SOMETHING_ELSE")))
        assertFalse(RegulateDispatcher.dispatch(action(null)))
    }

    /**
     * The dialog needs three things: riskInterceptDialogEnabled in the setting JSON, containerType
     * "dialog", and at least five seconds since the last one. Each condition is removed in turn
     * below.
     */
    @Test
    fun tnsDialogNeedsTheSwitchTheDialogContainerTextAndFiveSecondsBetween() {
        val tns = action(
            "ACCESS_CONTROL_ACTION_COMMON",
            "policyType" to "DEFAULT_PLATFORM_POLICY_SET",
            "containerType" to "dialog",
            "securityCustomizedContent" to "Blocked by policy"
        )
        // switch off: nothing shows
        RegulateDispatcher.dispatch(tns)
        // No setting has been written yet, so the switch is off and no toast appears.
        assertEquals(0, ShadowToast.shownToastCount())

        // commit writes synchronously, so the next dispatch already sees the switch on.
        RuntimeEnvironment.getApplication().getSharedPreferences(LSC_SETTING_PREFS, Context.MODE_PRIVATE)
            .edit().putString(LSC_SETTING_KEY, """{"riskInterceptDialogEnabled":true}""").commit()
        // With the switch on, a "page" container still shows nothing.
        RegulateDispatcher.dispatch(
            action(
                "ACCESS_CONTROL_ACTION_COMMON",
                "policyType" to "DEFAULT_PLATFORM_POLICY_SET",
                "containerType" to "page",
                "securityCustomizedContent" to "Blocked by policy"
            )
        )
        assertEquals(0, ShadowToast.shownToastCount())

        RegulateDispatcher.dispatch(tns)
        assertEquals("Blocked by policy", ShadowToast.getTextOfLatestToast())
        // The repeat comes at once, inside the five seconds, so the toast count stays at 1.
        RegulateDispatcher.dispatch(tns)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun rulesMatchEachFieldByItsRegulate() {
        // Each rule's conditions apply to name, policyType and challengeType in that order, and
        // omitted trailing conditions accept anything. Rule A needs challengeType 2 and no
        // policyType at all: 2 matches, 3 fails, and an added policyType P fails. Rule B needs
        // policyType P with any challengeType, so 9 matches and an empty map fails. A handler with
        // no rules matches nothing.
        val handler = object : SecurityActionHandler {
            override val conditions = listOf(
                ActionMatchRule(AccurateMatchCondition("A"), NoneMatchCondition, AccurateMatchCondition(2)),
                ActionMatchRule(AccurateMatchCondition("B"), AccurateMatchCondition("P"))
            )
        }
        assertTrue(handler.matches(DecisionData.Action("A", mapOf("challengeType" to 2))))
        assertFalse(handler.matches(DecisionData.Action("A", mapOf("challengeType" to 3))))
        assertFalse(handler.matches(DecisionData.Action("A", mapOf("challengeType" to 2, "policyType" to "P"))))
        assertTrue(handler.matches(DecisionData.Action("B", mapOf("policyType" to "P", "challengeType" to 9))))
        assertFalse(handler.matches(DecisionData.Action("B", emptyMap())))
        assertFalse(object : SecurityActionHandler {
            override val conditions = emptyList<ActionMatchRule>()
        }.matches(DecisionData.Action("A", emptyMap())))
    }
}
