/*
 * Shows the request access screen from the launcher activity and drives it with a fake request
 * server on RequestService, which each test installs and the teardown removes. The screen shows
 * the app name and the first approver. Tapping the action posts the reason to the apply path and,
 * on success, hands the reply's next step to the router registered for it. An empty reason posts
 * nothing. Tapping the approver area starts the profile activity for that approver's chatter id.
 */
package passport.access

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.passport.flow.MelbeBexRouter
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.lark.android.passport.biz.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.ss.android.lark.profile.func.v3.userprofile.UserProfileActivity
import com.ss.android.lark.profile.func.v3.userprofile.UserProfileViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import passport.start.PassportScreens

@RunWith(RobolectricTestRunner::class)
class RequestAccessTest {

    @After
    fun tearDown() {
        // Cleared after each test so that one test's fake server does not answer requests in later
        // tests.
        RequestService.server = null
    }

    private fun show(): LauncherActivity {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        PassportScreens.requestAccess(activity)
        // Idling lets the screen finish showing its app and approver before the tests read them.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun theReasonIsSentWithTheAppAndFirstApproverAndTheFlowGoesOn() {
        val bodies = mutableListOf<Map<String, Any?>>()
        // The fake checks the path, records the body and answers with code 0 and a next step.
        RequestService.server = RequestService.Server {
            assertEquals("/accounts/access/apply", it.path)
            bodies += it.requestBody
            """{"code":0,"data":{"next_step":"access_applied"}}"""
        }
        var next: BaseStepData? = null
        // Registering the step captures the data the flow passes on after a successful apply.
        MelbeBexRouter.register("access_applied") { _, data, _, _ -> next = data }

        val activity = show()
        assertEquals("Docs", activity.findViewById<TextView>(R.id.apply_application_name).text.toString())
        assertEquals("Admin", activity.findViewById<TextView>(R.id.approver_name).text.toString())
        activity.findViewById<EditText>(R.id.apply_reason).setText("need the specs")
        activity.findViewById<View>(R.id.passport_container_action).performClick()

        val body = bodies.single()
        assertEquals("cli_docs", body["app_id"])
        assertEquals("app_access", body["approval_type"])
        // The approver list holds only the first approver's id.
        assertEquals(listOf("ou_admin"), body["approval_user_id_list"])
        val form = body["form"] as List<*>
        // The form carries the app id, the app name and the reason, in that order.
        assertEquals(
            listOf("cli_docs", "Docs", "need the specs"),
            form.map { (it as Map<*, *>)["value"] }
        )
        assertEquals("access_applied", next?.nextStep)
    }

    @Test
    fun anEmptyReasonSendsNothing() {
        var sent = false
        RequestService.server = RequestService.Server { sent = true; """{"code":0}""" }
        val activity = show()

        activity.findViewById<View>(R.id.passport_container_action).performClick()

        // With a blank reason no request is made at all.
        assertTrue(!sent)
    }

    @Test
    fun tappingTheApproverOpensTheirProfile() {
        val activity = show()

        activity.findViewById<View>(R.id.user_area).performClick()

        // nextStartedActivity reads the intent the activity started, without running it.
        val started = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, started.component?.className)
        assertEquals("ou_admin", started.getStringExtra(UserProfileViewModel.KEY_CHATTER_ID))
    }
}
