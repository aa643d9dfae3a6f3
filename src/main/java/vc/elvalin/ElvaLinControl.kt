/*
 * Control side of ElvaLin: it keeps a visibility flag and passes orientation, bottom bar and
 * display events on to its control listener. postProcessElvaLinView posts a check that the current
 * meeting's ref meeting points back at this meeting, that ElvaLinHandlerManager has not already
 * shown it, and that caller info exists. It then fetches the calling user asynchronously and
 * checks the ref link again. It then stores the user in caller info, asks the manager to show
 * ElvaLin and tells the listener to show the notification. The listener is told to hide the
 * notification only when the first ref-link check fails; every other exit leaves it as it is.
 */
package vc.elvalin

import app.fragment.presenter.MeetingSession
import meetingservice.MeetingInfo
import com.ss.android.vc.common.utils.ThreadUtils2
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.elvalin.ElvaLinHandlerManager
import com.ss.android.vc.meeting.module.elvalin.ElvaLinMeetingView.BottomBarListener
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.net.service.GetUserInfoListener
import com.ss.android.vc.net.service.VideoChatUser
import com.ss.android.vc.net.service.VideoChatUserRole
import com.ss.vc.base.platform.impl.Logger

/**
 * 忙线管控类
 */
class ElvaLinControl(meetingService: MeetingInfo) : MeetingControl<ElvaLinView.ElvaLinViewListener?, ControlFacade?>(meetingService, null), ElvaLinView, BottomBarListener {

    override fun getTAG(): String {
        return "ElvaLinControl"
    }

    //原始的忙线view是否展示
    private var elvaLinVisible = false

    override fun onPresenterCreate() {}
    override fun onOrientation(isLandscape: Boolean) {
        val listener: ElvaLinView.ElvaLinViewListener? = _getControlListener()
        listener?.onOrientation(isLandscape)
    }

    override fun refreshBottomBar(show: Boolean, showExtra: Boolean) {
        val listener: ElvaLinView.ElvaLinViewListener? = _getControlListener()
        listener?.setBottomBarStates(show, showExtra)
    }

    override fun setElvaLinVisible(visible: Boolean) {
        elvaLinVisible = visible
    }

    override fun postProcessElvaLinView() {
        // The work runs later through ThreadUtils2.post, so the caller returns before any check or
        // fetch has happened.
        ThreadUtils2.post(Runnable { processElvaLinViewInner() })
    }

    private fun processElvaLinViewInner() {
        val session = meetingService?.getMeetingContext()
        val refMeeting = session?.getRefMeeting()
        if (refMeeting != null && refMeeting.isRefMeeting()) {
            // The ref meeting must point back at this control's own meeting context; a ref to
            // another meeting falls through to the hide path below.
            if (refMeeting.getRefMeeting() == meetingService?.getMeetingContext()) {
                val manager = ElvaLinHandlerManager.getInstance()
                val isExist: Boolean = manager.hasShowElvaLin(refMeeting as MeetingSession)
                Logger.logInfo(getTAG(), "[processElvaLinViewInner]", "isExist=$isExist")
                // When the manager already shows ElvaLin for this ref meeting, nothing is fetched,
                // and the return at the end of this block skips the hide path.
                if (!isExist) {
                    val videoChat = refMeeting.getVideoChat()
                    if (videoChat == null) {
                        Logger.info(getTAG(), "processElvaLinViewInner", "videoChat is null")
                        return
                    }
                    val userId: String
                    val userType: ParticipantType
                    // For a CALL the user looked up is the host, and singleCallerUser must already
                    // be set; any other type looks up the inviter and needs multiCaller.
                    if (videoChat.type == VideoChat.Type.CALL) {
                        if ((refMeeting.getCallerInfo().singleCallerUser == null)) {
                            Logger.logInfo(getTAG(), "[processElvaLinViewInner2]", "skip, singleCallerUser is null")
                            return
                        }
                        userId = videoChat.hostId
                        userType = videoChat.hostType
                    } else {
                        if (refMeeting.getCallerInfo().multiCaller == null) {
                            Logger.logInfo(getTAG(), "[processElvaLinViewInner3]", "skip, multiCaller is null")
                            return
                        }
                        userId = videoChat.inviteId
                        userType = videoChat.inviterType
                    }
                    val userApi = refMeeting.getApiProvider().getUserApi()
                    // The user arrives in the callback, possibly after the meeting state has
                    // changed, so the callback checks the state again before it acts.
                    userApi.getUserInfoById(refMeeting.getSessionId(), userId, userType, false, object : GetUserInfoListener {
                        override fun onGetUserInfo(videoChatUser: VideoChatUser?) {
                            if (videoChatUser == null) {
                                Logger.logInfo(getTAG(), "[processElvaLinViewInner]", "The user info is null")
                                return
                            }
                            // The fetch is asynchronous, so the ref link may have broken while
                            // waiting; in that case nothing is stored and nothing is shown.
                            val isInRefMeeting: Boolean = refMeeting.isRefMeeting() && refMeeting.getRefMeeting() == meetingService?.getMeetingContext()
                            if (!isInRefMeeting) {
                                Logger.logInfo(getTAG(), "processElvaLinViewInner", "refMeeting.isIdle = " + refMeeting.isIdle())
                                return
                            }
                            // Replaces the stored caller with the fetched user and sets the role:
                            // SINGLE_CALLEE for a call, GROUP_PARTICIPANT otherwise.
                            if (videoChat.type == VideoChat.Type.CALL) {
                                refMeeting.getCallerInfo().currentUserRole = VideoChatUserRole.SINGLE_CALLEE
                                refMeeting.getCallerInfo().singleCallerUser = videoChatUser
                            } else {
                                refMeeting.getCallerInfo().currentUserRole = VideoChatUserRole.GROUP_PARTICIPANT
                                refMeeting.getCallerInfo().multiCaller = videoChatUser
                            }
                            ElvaLinHandlerManager.getInstance().showElvaLin(refMeeting, this@ElvaLinControl)
                            val listener: ElvaLinView.ElvaLinViewListener? = _getControlListener()
                            // The as? cast passes null when the ref meeting is not a
                            // MeetingSession, and ElvaLinViewControl.handleNotification returns
                            // early for a show request with a null meeting.
                            listener?.handleElvaLinNotification(true, refMeeting as? MeetingSession)
                        }
                    })
                }
                return
            }
        }
        // Reached only when there is no ref meeting, when it is not in ref state, or when it
        // points at another meeting.
        Logger.logInfo(getTAG(), "[processElvaLinViewInner4]", "not show")
        val listener: ElvaLinView.ElvaLinViewListener? = _getControlListener()
        listener?.handleElvaLinNotification(false)
    }

    override fun notifyElvaLinDisplay(currentWindowShow: Boolean, otherWindowShow: Boolean) {
        val listener: ElvaLinView.ElvaLinViewListener? = _getControlListener()
        listener?.notifyElvaLinDisplay(currentWindowShow, otherWindowShow)
    }

    override val isElvaLinVisible: Boolean
        get() = elvaLinVisible
}
