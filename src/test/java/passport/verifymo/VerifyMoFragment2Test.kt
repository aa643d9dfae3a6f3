/*
 * Shows VerifyMoFragment2 with an outgoing-message step info and checks both of its buttons. One
 * button opens the messages app with the number and text already filled in. The other asks the
 * server to check that the message was sent and, if the answer has step data, routes its next step
 * through MelbeBexRouter.
 */
package passport.verifymo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.passport.flow.MelbeBexRouter
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.passport.infra.base.network.service.RequestService
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VerifyMoFragment2Test {

    @After
    fun tearDown() {
        RequestService.server = null
    }

    /**
     * The fragment reads the step info from its arguments under the "verify_step_info" key. The
     * looper is idled so the views are bound before the test reads them.
     */
    private fun show(): LauncherActivity {
        val info = VerifyIdentityStepInfo().apply {
            verifyMo = VerifyIdentityStepInfo.VerifyMoIdentifyBean().apply {
                title = "Verify your phone"
                number = "10690000"
                content = "VERIFY 4821"
                flowType = "login"
            }
        }
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.showFragment(VerifyMoFragment2().apply {
            arguments = Bundle().apply { putSerializable("verify_step_info", info) }
        })
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun sentMessageIsCheckedWithTheServerAndTheFlowGoesOnToTheNextStep() {
        val paths = mutableListOf<String>()
        RequestService.server = RequestService.Server {
            // Records each request as its path plus the flow_type taken from the step info.
            paths += it.path + " " + it.requestBody["flow_type"]
            """{"code":0,"data":{"next_step":"verify_mo_done"}}"""
        }
        var next: BaseStepData? = null
        MelbeBexRouter.register("verify_mo_done") { _, data, _, _ -> next = data }

        val activity = show()
        assertEquals("10690000", activity.findViewById<TextView>(R.id.verify_mo_number).text.toString())
        // Tapping the sent button must send exactly one check request and route the answer's
        // next_step.
        activity.findViewById<View>(R.id.verify_mo_sent).performClick()

        assertEquals(listOf("/accounts/verify/mo login"), paths)
        assertEquals("verify_mo_done", next?.nextStep)
    }

    @Test
    fun sendingOpensTheMessagesAppAndARefusedCheckStaysOnTheScreen() {
        RequestService.server = RequestService.Server { """{"code":0,"data":null}""" }
        var next: BaseStepData? = null
        MelbeBexRouter.register("verify_mo_done") { _, data, _, _ -> next = data }
        val activity = show()

        // The send button starts an ACTION_SENDTO intent addressed to the step's number, with the
        // step's content as the sms_body extra.
        activity.findViewById<View>(R.id.verify_mo_send).performClick()
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:10690000", sms.dataString)
        assertEquals("VERIFY 4821", sms.getStringExtra("sms_body"))

        // The answer has null data, so nothing is routed and the screen stays where it is.
        activity.findViewById<View>(R.id.verify_mo_sent).performClick()
        assertNull(next)
    }
}
