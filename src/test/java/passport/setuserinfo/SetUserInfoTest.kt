/*
 * Shows SetUserInfoFragment in a LauncherActivity with a step info that lists the allowed regions.
 * The tests then check the name and region request. The region label is filled in later, so show
 * and waitFor poll the main looper until it has text. A region outside the allow list shows an
 * error and blocks the request. An accepted submit routes the next step and stores a digest of the
 * name in PassportSessionCache.
 */
package passport.setuserinfo

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.passport.credential.CredentialInputInfo
import app.passport.flow.MelbeBexRouter
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo
import crypto2.CryptoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import passport.cache.PassportSessionCache
import passport.start.SetUserInfoFragment

@RunWith(RobolectricTestRunner::class)
class SetUserInfoTest {

    @After
    fun tearDown() {
        RequestService.server = null
    }

    /** Shows the name page for a tenant taking members from [allowed] regions, once its region is resolved. */
    private fun show(vararg allowed: String): LauncherActivity {
        // The fragment reads this step info from its arguments, under the router's step-info key.
        val info = SetUserInfoStepInfo().apply {
            mNameInput = CredentialInputInfo().apply { placeholder = "Your full name" }
            allowRegionList = allowed.toList()
            mFlowType = "join_tenant"
        }
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.showFragment(SetUserInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(MelbeBexRouter.KEY_STEP_INFO, info) }
        })
        waitFor { activity.findViewById<TextView?>(R.id.set_user_info_region)?.text?.isNotEmpty() == true }
        return activity
    }

    /**
     * Polls for up to 5 seconds, running the main looper every 10 ms. On timeout it returns
     * quietly, leaving the failure to the assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun theNameAndRegionAreSentAndTheNameIsKeptForTheSession() {
        val bodies = mutableListOf<Map<String, Any?>>()
        // Fails the test if any request goes to a path other than the user-info one, and records
        // each body.
        RequestService.server = RequestService.Server {
            assertEquals("/accounts/user/info", it.path)
            bodies += it.requestBody
            """{"code":0,"data":{"next_step":"user_info_done"}}"""
        }
        var next: BaseStepData? = null
        MelbeBexRouter.register("user_info_done") { _, data, _, _ -> next = data }

        val activity = show("CN", "US")
        val name = activity.findViewById<EditText>(R.id.passport_credential_input)
        assertEquals("Your full name", name.hint.toString())
        // With the US allowed, the resolved region label reads "+1" and no error is expected.
        assertEquals("+1", activity.findViewById<TextView>(R.id.set_user_info_region).text.toString())
        name.setText("Ann Lee")
        activity.findViewById<View>(R.id.passport_container_action).performClick()

        // single() also checks that exactly one request was sent.
        assertEquals("Ann Lee", bodies.single()["name"])
        assertEquals("+1", bodies.single()["country_code"])
        assertEquals("join_tenant", bodies.single()["flow_type"])
        assertEquals("user_info_done", next?.nextStep)
        // The cache may be written after the click returns, so this waits until it holds
        // CryptoUtils.digest2 of the typed name before asserting.
        waitFor { PassportSessionCache.resolveValue() == CryptoUtils.digest2("Ann Lee", "") }
        assertEquals(CryptoUtils.digest2("Ann Lee", ""), PassportSessionCache.resolveValue())
    }

    @Test
    fun aRegionOutsideTheAllowListShowsTheErrorAndSendsNothing() {
        var sent = false
        RequestService.server = RequestService.Server { sent = true; """{"code":0}""" }

        // With only CN allowed, the resolved region is refused. The error label becomes visible
        // and its text includes "+86".
        val activity = show("CN")
        val error = activity.findViewById<TextView>(R.id.set_user_info_region_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(error.text.contains("+86"))
        activity.findViewById<EditText>(R.id.passport_credential_input).setText("Ann Lee")
        activity.findViewById<View>(R.id.passport_container_action).performClick()

        // Submitting with a refused region must not reach the server at all.
        assertTrue(!sent)
    }
}
