/*
 * Wraps a root control and a root view control as a router that passes meeting UI requests to the
 * controls the root control holds: bottom bar, audio/video, pad right content and floating window.
 * It also reads flags from the meeting context's valroNixModel and an AI model looked up in the
 * model container. Most lookups use safe calls, so a missing control or model makes the call do
 * nothing or the flag read false.
 */
package recording.tracking

import android.app.Activity
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.mvp.RootRouter
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.vc.core.inmeeting.module.myai.MyAIModel
import statuspanel.StatusPanelContract

class InMeetingRecordPresenter(rootControl: VcRootControl, rootViewControl: VCRootViewControl) :
    RootRouter(rootControl, rootViewControl) {

    /**
     * Clears the container of the StatusPanelContract control only when the root view control
     * returns one.
     */
    fun clearContainerState() {
        val overlay = rootViewControl.getControl(StatusPanelContract::class.java)
        overlay?.clearContainer()
    }

    /**
     * Re-read from the bottom bar on every access, so it is null while that control or its repo is
     * absent.
     */
    val panelRepo: PanelRepo?
        get() = rootControl.bottomBarControl?.getPanelRepo()

    override fun updateMediaStates(isAudioOpen: Boolean?, isVideoOpen: Boolean?, isShare: Boolean?, isUpdate: Boolean?) {
        rootControl.bottomBarControl.updateMediaStates(
            isAudioOpen,
            isVideoOpen,
            isShare,
            isUpdate
        )
    }

    /**
     * Always passes forceUpdate = true, and does nothing when the root control has no audio/video
     * control.
     */
    fun setAudioVideoState(
        isAudioOpen: Boolean,
        isVideoOpen: Boolean,
        isShare: Boolean
    ) {
        val audioVideo = rootControl.audioVideoControl
        audioVideo?.let {
            it.setAudioVideoState(
                isAudioOpen,
                isVideoOpen,
                isShare,
                forceUpdate = true
            )
        }
    }

    /**
     * Despite its name, reports whether the valroNix model's countdown is running, and is false
     * when any link from meetingService to the model is null.
     */
    val isValroNixMode: Boolean
        get() {
            val iValroNixModel = meetingService?.meetingContext?.modelContainer?.valroNixModel
            return iValroNixModel?.isCountdownRunning ?: false
        }

    val isSelfHost: Boolean
        get() {
            val iValroNixModel = meetingService?.meetingContext?.modelContainer?.valroNixModel
            return iValroNixModel?.isSelfHost ?: false
        }

    val isMeetingStarted: Boolean
        get() {
            val iValroNixModel = meetingService?.meetingContext?.modelContainer?.valroNixModel
            return iValroNixModel?.isMeetingStarted ?: false
        }

    /**
     * Finds the AI model by the summary key pair and asks it to stop the AI summary; any null
     * link, or a lookup result that is null, skips the call.
     */
    fun triggerAiSummary() {
        val modelContainer = rootControl?.meetingInfo?.meetingContext?.modelContainer
        val myAIModel = modelContainer?.getModel(
            MyAIModel.getAiSummaryPair()
        ) as MyAIModel?
        myAIModel?.stopAiSummary()
    }

    /**
     * True only when the pad right content control exists and is currently shown.
     */
    val isRightPadOpen: Boolean
        get() {
            val vcPadRightContentControl = rootControl.padRightContentControl
            return vcPadRightContentControl != null && vcPadRightContentControl.isShow
        }

    override fun setPanelMode(mode: Int) {
        rootControl.bottomBarControl.setPanelMode(mode)
    }

    /**
     * Shows the floating window with the given activity and start time, or does nothing without a
     * floating window control.
     */
    fun showNormalMode(activity: Activity, startTime: Long) {
        val floatingWindow = rootControl.floatingWindowControl
        floatingWindow?.let {
            it.showFloatWindow(activity, startTime)
        }
    }
}
