/*
 * Presenter that answers the top-bar view's Dependency questions about recording and audio saving.
 * Reading and fetching the audio-save type both go through MMRecordHostManager.getRecordHost. The
 * lookup is keyed on whether MeetingUtil treats the current video chat as a record meeting.
 * Changes are pushed to the mm top-bar handler of the session's root control.
 */
package vc.meeting.topbar

import android.content.Context
import android.view.ViewGroup

import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.vc.api.MmAudioSaveType
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VCToastUtils
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.utils.MeetingUtil

class TopBarPresenter(
    val rootView: ViewGroup,
    control: TopBarControl2,
    viewControl: TopBarViewControl2?,
    rootControl: TopBarRootControl?
) : MeetingPresenter<TopBarControl2?, TopBarViewControl2?, TopBarRootControl?>(
    control,
    viewControl,
    rootControl
), TopBarView.Dependency {
    private val TAG = "MMTopBarPresenter"
    override fun getTAG(): String {
        return TAG
    }

    /**
     * If there is no session or root control, it stops without effect; a null handler likewise
     * turns the update into a no-op.
     */
    override fun onAudioSaveTypeChanged(current: MmAudioSaveType, mmAudioSaveType: MmAudioSaveType) {
        val meetingSession = meetingService.getMeetingSession()
        if (meetingSession == null) {
            return
        }
        val vcRoot = meetingSession.getVcRootControl()
        if (vcRoot == null) {
            return
        }
        val mmTopBar = vcRoot.getMmTopBarHandler()
        mmTopBar?.updateAudioSaveType(current, mmAudioSaveType)
    }

    override fun getVideoChat(): VideoChat {
        return meetingService.getVideoChat()
    }

    /**
     * Without a record host, SAVE is the fallback, so callers always receive a value.
     */
    override fun getAudioSaveType(): MmAudioSaveType {
        val recordHost =
            MMRecordHostManager.getRecordHost(MeetingUtil.isRecordMeeting(getVideoChat()))
        if (recordHost == null) {
            Logger.t(getTAG(), "[MmSettingsHelper_]", "getAudioSaveState, recordHost is null")
            return MmAudioSaveType.SAVE
        }
        return recordHost.getAudioSaveType()
    }

    /**
     * When there is no host, a toast is shown and the callback is never invoked, so callers must
     * not wait on it.
     */
    override fun onAudioSaveChecked(callback: IGetDataCallback<MmAudioSaveType>) {
        val recordHost =
            MMRecordHostManager.getRecordHost(MeetingUtil.isRecordMeeting(getVideoChat()))
        if (recordHost == null) {
            VCToastUtils.showDefaultToastById(R.string.MMWeb_G_NoInternetConnectionTryAgainLater)
            Logger.i(getTAG(), "[MmSettingsHelper_]", "onAudioSaveChecked, recordHost is null")
            return
        }
        val context: Context = rootView.context
        recordHost.fetchAudioSaveType(context, callback)
    }

    override fun onDependencyReady() {

    }

    override fun canRecord(): Boolean {
        return MeetingUtil.isRecordMeeting(meetingService.getVideoChat())
    }
}
