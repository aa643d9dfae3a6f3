/*
 * Defines both sides of the webinar live-mode contract: the control exposes showContent, and View2
 * is the set of callbacks the control pushes RTC stream and participant events into.
 */
package webinar.live

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.mvpBase.MvpMarker
import com.ss.android.vc.mvpBase.PresenterCreateCallback

interface WebinarLiveModeContract : PresenterCreateCallback {
    fun showContent()

    interface View2 : MvpMarker {
        fun showContent()

        fun getParticipant(): Participant?

        fun onFirstRemoteVideoFrame(rtcJoinId: String?, width: Int, height: Int)

        fun onStreamAdd(vcByteStream: VcByteStream?)

        fun onStreamRemove(rtcJoinId: String?)

        fun updateParticipant(participant: Participant)
    }
}
