/*
 * View side of ElvaLin: it posts or cancels a notification with a per-instance id, releases
 * ElvaLin views on an orientation change while in the ref meeting, and passes display flags to
 * ElvaLinHandlerManager. A notification is posted only when the app is in the background, runs
 * below Android N, or its top activity is in picture-in-picture mode. It is cancelled on a hide
 * request, on resume and on destroy. The shown flag guards the cancel, so each posted notification
 * is cancelled once.
 */
package vc.elvalin

import android.os.Build
import android.view.ViewGroup
import app.fragment.observer.ActivityStack
import callback.MeetingControlCallback
import com.ss.android.vc.meeting.module.foregroundservice.ForegroundService
import com.ss.android.vc.meeting.module.mvp.MeetingViewControl
import com.ss.android.vc.statistics.event.EventNames
import com.ss.android.vc.meeting.module.elvalin.ElvaLinHandlerManager
import com.ss.vc.base.platform.impl.Logger
import fullscreen.BackPressable
import app.fragment.presenter.MeetingSession
import app.elvalin.PipNotificationHelper

class ElvaLinViewControl(group: ViewGroup?, control: MeetingControlCallback) : MeetingViewControl<ElvaLinViewDependency.ViewDependency?>(group, control), ElvaLinViewDependency, BackPressable {
    // 忙线通知是否已显示
    private var shown = false

    // 每个实例取一个递增的通知 id
    private val id = nextId++

    fun handleNotification(show: Boolean, session: MeetingSession?) {
        Logger.logInfo("ElvaLinViewControl", "[handleNotification]", "start, meetingId: " + (session?.getMeetingId() ?: "null") + ", show: " + show + " ")
        if (show) {
            if (session == null) {
                Logger.logInfo("ElvaLinViewControl", "[handleNotification]", "show, meeting is null, return ")
                return
            }
            val target = ActivityStack.getTopActivity()
            // A null top activity counts as not in picture-in-picture mode;
            // isInPictureInPictureMode exists only from API 24 (N), so the SDK check comes before
            // it is read.
            if (ActivityStack.isAppForeground() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (target == null || !target.isInPictureInPictureMode)) {
                Logger.logInfo("ElvaLinViewControl", "[handleNotification]", "show, foreground && not in pip, return ")
                return
            }
            // Set before posting so dismissElvaLin knows there is a notification id to cancel.
            shown = true
            PipNotificationHelper.showNotification(session, id)
        } else {
            dismissElvaLin()
        }
    }

    //禁用该函数
    override fun onBackPressed(): Boolean {
        // Always returns false, so this view never consumes a back press.
        return false
    }

    override fun onDestroy() {
        super<MeetingViewControl>.onDestroy()
        // Cancels any posted notification so it does not stay after this view is destroyed.
        dismissElvaLin()
    }

    override fun onOrientation(isLandscape: Boolean, force: Boolean) {
        super.onOrientation(isLandscape, force)
        val session = viewDependency?.getMeeting()
        val meetingContext = session?.getRefMeeting()
        if (meetingContext != null && meetingContext.isRefMeeting()) {
            // Views are released only while the ref meeting points back at this meeting.
            if (meetingContext.getRefMeeting() == viewDependency?.getMeeting()) {
                ElvaLinHandlerManager.getInstance().releaseAllViews()
            }
        }
    }

    private fun dismissElvaLin() {
        if (shown) {
            // The flag is cleared before the cancel, so later calls from hide, onResume or
            // onDestroy do nothing.
            shown = false
            PipNotificationHelper.cancelNotification(id)
        }
    }

    override fun onPresenterCreate() {
        init()
    }

    fun init() {
        Logger.logInfo("ElvaLinViewControl", "[init]", "constructor")
        val event = EventNames.newEvent()
        EventNames.start(event)
        // The one-time view setup is wrapped in an EventNames start and end pair.
        initViewOnce()
        EventNames.end(event)
    }

    override fun initViewOnceImpl() {
        super.initViewOnceImpl()
    }

    fun applyElvaLinState(currentWindowShow: Boolean, otherWindowShow: Boolean) {
        val manager = ElvaLinHandlerManager.getInstance()
        // Passes both flags unchanged to the manager, which refreshes every ElvaLin view.
        manager.refreshAllOnPermChanged(currentWindowShow, otherWindowShow)
    }

    override fun onResume() {
        super.onResume()
        // 回到前台时取消忙线通知
        dismissElvaLin()
    }

    companion object {
        /**
         * The first instance takes NOTIFICATION_ID + 1 and the second NOTIFICATION_ID + 2, so no
         * instance reuses the foreground service's notification id.
         */
        private var nextId = ForegroundService.NOTIFICATION_ID + 1
    }
}
