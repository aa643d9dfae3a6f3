/*
 * Drives the verification-code page end to end. The page is opened through the launcher's screen
 * list, the test types into its input and clicks submit, and a stubbed RequestService server
 * answers with JSON. The callback records each host hook in order, so tests can check that submit
 * comes before success or error. RequestService.server is static, so tearDown clears it after each
 * test.
 */
package verifycode

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.lark.android.passport.biz.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VerifyCodeFragment2Test {
    /**
     * Each hook appends its name, so the list keeps the order in which the page calls the host.
     */
    private val events = mutableListOf<String>()
    private val callback = object : VerifyCodeCallback {
        override fun onSubmitCode() { events += "submit" }
        override fun onResendCode() { events += "resend" }
        override fun onBack() { events += "back" }
        override fun onVerifySuccess() { events += "success" }
        override fun onError() { events += "error" }
    }

    @After
    fun tearDown() {
        RequestService.server = null
    }

    // Opens the screen from the launcher's list, as a user would, and hands the page its host's hooks.
    private fun open(): Pair<LauncherActivity, VerifyCodeFragment2> {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Screens.all.first { it.title == "VerifyCodeFragment2" }.open(activity)
        // Lets the fragment transaction and first layout run before the page is looked up;
        // single() fails if the screen added no page or more than one.
        ShadowLooper.idleMainLooper()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment2>().single()
        page.setCallback(callback)
        // The record saved after a passed check is read back under this cp value. The ?. skips the
        // write when uniContext is null.
        page.uniContext?.cp = "+86 13800000000"
        return activity to page
    }

    private fun submit(activity: LauncherActivity, code: String) {
        activity.findViewById<EditText>(R.id.verify_code_input).setText(code)
        activity.findViewById<View>(R.id.verify_code_submit).performClick()
        // Runs the work posted to the main looper, so the request and its callbacks finish before
        // the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    // Job: the code the user types is checked with the server; a passed check tells the host and
    // is remembered for the contact point.
    @Test
    fun aTypedCodeIsCheckedAndAPassedCheckIsRemembered() {
        val sent = mutableListOf<String>()
        RequestService.server = RequestService.Server {
            // Logs each request as path, code field and flow_type, showing the code as it was sent
            // and the flow it was sent with.
            sent += it.path + " " + it.requestBody["code"] + " " + it.requestBody["flow_type"]
            """{"code":0,"data":{"next_step":"done"}}"""
        }
        val (activity, _) = open()
        assertEquals("Enter the verification code", activity.findViewById<TextView>(R.id.verify_code_title).text.toString())
        // Before any check, the current scene's record reads no_records, the value the store gives
        // when it has nothing.
        assertEquals("no_records", SceneContext.current?.record)

        // Surrounding spaces are trimmed, so 482913 is sent. The request's flow_type, login,
        // becomes the saved record.
        submit(activity, " 482913 ")
        assertEquals(listOf("/accounts/verify/code 482913 login"), sent)
        assertEquals(listOf("submit", "success"), events)
        assertEquals("login", VerifyRecordStore.getRecord("+86 13800000000"))
    }

    @Test
    fun anEmptyCodeIsNotSentAndARefusedOneShowsTheServersMessage() {
        var requests = 0
        // Counts every request and refuses each one with code 4001 and a message.
        RequestService.server = RequestService.Server { requests++; """{"code":4001,"message":"Wrong code"}""" }
        val (activity, _) = open()
        val error = activity.findViewById<TextView>(R.id.verify_code_error)

        // A blank code trims to empty and never reaches the server, yet the error view is still
        // shown.
        submit(activity, "  ")
        assertEquals(0, requests)
        assertEquals(View.VISIBLE, error.visibility)

        submit(activity, "111111")
        // A non-zero code puts the server's message in the error view. The blank submit added no
        // event, so only one submit precedes error.
        assertEquals("Wrong code", error.text.toString())
        assertEquals(listOf("submit", "error"), events)
        // The resend button is passed straight to the host's onResendCode.
        activity.findViewById<View>(R.id.verify_code_resend).performClick()
        assertEquals("resend", events.last())
    }
}
