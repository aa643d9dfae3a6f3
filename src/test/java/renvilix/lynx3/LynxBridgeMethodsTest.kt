/*
 * Calls the panel, dialog and log bridge methods directly with XReadableMap parameters and
 * collects every answer map passed to the callback. The panel and dialog need an activity
 * registered as context. The panel reads its rows from a JSON string under params, while the
 * dialog reads separate keys, including a list of actions. Answers carry a code, a msg and a data
 * map. The tests check which answers arrive for picks, failures and logs, and that a dialog
 * carries the signed-in user's watermark.
 */
package renvilix.lynx3

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.renvilix.panel.RenvilixPanelFragment
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableArray
import com.bytedance.ies.xbridge.XReadableMap
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LynxBridgeMethodsTest {
    /**
     * Every answer from every call lands here in order, so the indices and lists asserted below
     * depend on how many calls answered.
     */
    private val answers = ArrayList<Map<String, Any>>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun data(index: Int) = answers[index]["data"] as Map<String, Any?>

    @Test
    fun aPanelIsShownFromThePagesJsonAndEachPickedRowIsAnswered() {
        val method = ShowPanelMethod().apply { registerContext(FragmentActivity::class.java, activity) }
        val json = """{"title":"Sort","items":[{"id":"asc","leftText":"Ascending","enable":true},{"id":"desc","leftText":"Descending","enable":false}]}"""
        method.handle(XReadableMap(mapOf("params" to json)), { answers.add(it) }, XBridgePlatformType.LYNX)
        // Drains the looper so the panel fragment is in the fragment manager before it is looked
        // up by its tag.
        ShadowLooper.idleMainLooper()

        val panel = activity.supportFragmentManager.findFragmentByTag(RenvilixPanelFragment.TAG) as RenvilixPanelFragment
        val rows = panel.requireDialog().window!!.decorView.let { root ->
            listOf("Ascending", "Descending").map { text -> findText(root, text)!! }
        }
        // Descending is disabled, so tapping it first must add nothing. Only the later Ascending
        // tap answers, with its id as clickID.
        rows[1].performClick()
        rows[0].performClick()
        assertEquals(listOf(mapOf<String, Any?>("clickID" to "asc")), answers.map { it["data"] })
    }

    @Test
    fun aPanelCallWithoutAnActivityOrReadableParamsFails() {
        // The three calls fail in this order: no context registered, no params key, then params
        // that are not JSON. Each answers with code 0 and its own message.
        ShowPanelMethod().handle(XReadableMap(mapOf("params" to "{}")), { answers.add(it) }, XBridgePlatformType.LYNX)
        val withActivity = ShowPanelMethod().apply { registerContext(FragmentActivity::class.java, activity) }
        withActivity.handle(XReadableMap(emptyMap<String, Any>()), { answers.add(it) }, XBridgePlatformType.LYNX)
        withActivity.handle(XReadableMap(mapOf("params" to "not json")), { answers.add(it) }, XBridgePlatformType.LYNX)
        assertEquals(listOf("context not found", "params is empty", "json parse error"), answers.map { it["msg"] })
        assertTrue(answers.all { it["code"] == 0 })
    }

    @Test
    fun aDialogAnswersTheActionOfTheTappedButtonAndOneWithoutActionsIsNotShown() {
        val method = ShowDialogMethod().apply { registerContext(android.content.Context::class.java, activity) }
        // An empty actions list means no dialog is shown at all.
        method.handle(XReadableMap(mapOf("title" to "Delete?", "contentGravity" to 1, "actionOritentation" to 0, "actions" to emptyList<Any>())),
            { answers.add(it) }, XBridgePlatformType.LYNX)
        assertEquals(null, ShadowDialog.getLatestDialog())

        val actions = listOf(
            linkedMapOf("actionID" to "cancel", "actionText" to "Cancel", "actionType" to 0),
            linkedMapOf("actionID" to "ok", "actionText" to "Delete", "actionType" to 3),
        )
        // The actions go in as an XReadableArray turned back into a list. Tapping the button
        // labelled Delete answers with that action's id.
        method.handle(XReadableMap(mapOf("title" to "Delete?", "content" to "Gone for good", "contentGravity" to 1,
            "actionOritentation" to 1, "actions" to XReadableArray(actions).toList())), { answers.add(it) }, XBridgePlatformType.LYNX)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        findText(dialog.window!!.decorView, "Delete")!!.performClick()
        assertEquals(mapOf("actionID" to "ok"), data(0))
    }

    @Test
    fun aLynxLogLineIsPrefixedForTheTables() {
        // Unlike the failures above, a log call answers with code 1. It writes the message under
        // the given tag with a RenvilixLynx: prefix.
        LogMethod().handle(XReadableMap(mapOf("tag" to "grid", "message" to "rendered", "level" to "warn")), { answers.add(it) }, XBridgePlatformType.LYNX)
        assertEquals("RenvilixLynx: rendered", ShadowLog.getLogsForTag("grid").single().msg)
        assertEquals(1, answers.single()["code"])
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text matches exactly; returns
     * null if none does.
     */
    private fun findText(view: android.view.View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aDialogShowsTheSignedInUsersWatermark() {
        // Switches the passport controller taken from Koin to a session for user u1 before the
        // dialog is shown. The dialog then has a signed-in user and is expected to hold a view
        // tagged WATERMARK_TAG.
        val ada = User().apply { userId = "u1"; userName = "Ada" }
        (KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController)
            .switchTo(UserWithSession(ada, UserSession("u1", "s1")))
        val method = ShowDialogMethod().apply { registerContext(android.content.Context::class.java, activity) }
        val actions = listOf(linkedMapOf("actionID" to "ok", "actionText" to "OK", "actionType" to 0))
        method.handle(XReadableMap(mapOf("title" to "Done", "contentGravity" to 1, "actionOritentation" to 0,
            "actions" to XReadableArray(actions).toList())), { answers.add(it) }, XBridgePlatformType.LYNX)
        val decor = ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup
        assertNotNull(decor.findViewWithTag(SecurityComplianceModule.WATERMARK_TAG))
    }
}
