/*
 * Checks MelbeBexRouter's step routing and how a step screen's model reads its info. A handler
 * registered under a step name receives that step's data, while unknown names and null routes
 * return false. The step travels in an Intent through stepBundle. PendingApproveStep reads it from
 * there, or from the FlowStepViewModel's stepData while stepViewModelEnabled is set.
 */
package app.passport.flow

import android.content.Intent
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.PendingApproveStepInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passport.approve.PendingApproveStep

@RunWith(RobolectricTestRunner::class)
class MelbeBexRouterTest {

    @Test
    fun nextStepOpensTheScreenRegisteredForItAndItsModelReadsTheStepInfo() {
        val step = BaseStepData("pending_approve", mapOf("title" to "Waiting", "button" to mapOf("text" to "OK")))
        var opened: BaseStepData? = null
        // Registration is by step name, which matches the first argument given to BaseStepData.
        MelbeBexRouter.register("pending_approve") { _, data, _, _ -> opened = data }

        assertTrue(MelbeBexRouter.routeNextStep(null, step, 0, null, null, null))
        assertSame(step, opened)
        assertFalse(MelbeBexRouter.routeNextStep(null, BaseStepData("unknown_step"), 0, null, null, null))
        assertFalse(MelbeBexRouter.route(null, 0, null))

        val intent = Intent().putExtras(MelbeBexRouter.stepBundle(step))
        val model = PendingApproveStep(intent, FlowStepViewModel())
        assertEquals("Waiting", model.stepInfo.title)
        assertEquals("OK", model.stepInfo.button.text)

        // The flag is global router state, so it is reset in finally to keep it from leaking into
        // other tests.
        MelbeBexRouter.stepViewModelEnabled = true
        try {
            val viewModel = FlowStepViewModel().apply { stepData = step }
            val fromViewModel = PendingApproveStep(intent, viewModel)
            assertEquals("Waiting", fromViewModel.stepInfo.title)
        } finally {
            MelbeBexRouter.stepViewModelEnabled = false
        }
        // getStepInfo parses the same bundle straight into the typed info class.
        val typed = MelbeBexRouter.getStepInfo(MelbeBexRouter.stepBundle(step), PendingApproveStepInfo::class.java)
        assertEquals("Waiting", typed?.title)
    }
}
