/*
 * Maps user-switch tasks to steps in the single "user_flow" trace factory. Step names live in the
 * companion object. Some are public fields, and the rest are private and exposed through getters,
 * so code elsewhere can open steps with the same names. createStepTrace gets its factory from
 * getTracer, then opens a step only for the two foreground task types.
 */
package passport.container

import com.ss.android.lark.log.trace.StepTrace
import com.ss.android.lark.log.trace.StepTraceFactory
import com.ss.android.lark.passportc.api.BackgroundUserTask
import com.ss.android.lark.passportc.api.BringNewForegroundTask
import com.ss.android.lark.passportc.api.OfflineForegroundTask
import com.ss.android.lark.passportc.api.Scene

class UserFlowTracer private constructor() {
    companion object {
        val instance = UserFlowTracer()

        /**
         * One factory serves every scene, and callers may also reach it through this field
         * directly.
         */
        val userFlowTrace = StepTraceFactory("user_flow")
        val switchUserStep = "SwitchUser"
        private val fastLoginStep = "FastLogin"
        private val offlineForegroundStep = "OfflineForeground"
        private val offlineTransferStep = "OfflineTransfer"
        val bringNewOnlineStep = "BringNewOnline"
        private val swapTransferStep = "SwapTransfer"
        private val onlineTransferStep = "OnlineTransfer"
        private val componentTaskStep = "ComponentTask"
        private val notifyChangeStep = "NotifyChange"
        private val notifyGlobalUserOfflineStep = "NotifyGlobalUserOffline"
        private val notifyGlobalUserChangeStep = "NotifyGlobalUserChange"
        private val notifyGlobalUserOnlineStep = "NotifyGlobalUserOnline"
        private val notifyUserOfflineStep = "NotifyUserOffline"
        private val notifyUserOnlineStep = "NotifyUserOnline"
        private val refreshFeedStep = "RefreshFeed"
        private val refreshViewStep = "RefreshView"
        private val renderFeedStep = "RenderFeed"

        /**
         * Each getter returns its constant unchanged, so step names opened elsewhere match the
         * ones used in this class.
         */
        fun getOfflineTransferStep() = offlineTransferStep

        fun getOnlineTransferStep() = onlineTransferStep

        fun getSwapTransferStep() = swapTransferStep

        fun getComponentTaskStep() = componentTaskStep

        fun getNotifyChangeStep() = notifyChangeStep

        fun getNotifyGlobalUserOfflineStep() = notifyGlobalUserOfflineStep

        fun getNotifyGlobalUserChangeStep() = notifyGlobalUserChangeStep

        fun getNotifyGlobalUserOnlineStep() = notifyGlobalUserOnlineStep

        fun getNotifyUserOfflineStep() = notifyUserOfflineStep

        fun getNotifyUserOnlineStep() = notifyUserOnlineStep

        fun getRefreshFeedStep() = refreshFeedStep

        fun getRefreshViewStep() = refreshViewStep

        fun getRenderFeedStep() = renderFeedStep

    }

    fun createStepTrace(
        scene: Scene?,
        task: BackgroundUserTask,
    ): StepTrace? {
        val tracer = getTracer(scene)
        return tracer?.let {
            // The task type decides the step: an OfflineForegroundTask opens OfflineForeground and
            // a BringNewForegroundTask opens BringNewOnline. Any other task yields null.
            if (task is OfflineForegroundTask) {
                it.createStep(offlineForegroundStep)
            } else if (task is BringNewForegroundTask){
                it.createStep(bringNewOnlineStep)
            } else {
                null
            }
        }
    }

    /**
     * A null or unlisted scene falls to the else branch, so this never returns null despite its
     * nullable type, and the let in createStepTrace always runs.
     */
    fun getTracer(scene: Scene?): StepTraceFactory? {
        // Every scene currently shares the same user flow trace
        return when (scene) {
            Scene.FAST_ONLINE, Scene.SWITCH_ONLINE -> userFlowTrace
            else -> userFlowTrace
        }
    }
}
