/*
 * Lets the rehearsal feature act on other meeting modules through the root control and the root
 * view control. Most methods look up their target module, such as the status bar, chat, grid
 * content or tips, and return silently when it is absent. updateStartTimer and getViewMode call
 * through to their services directly.
 */
package rehearsal

import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.chat.mvp.ChatControl
import com.ss.android.vc.meeting.module.gridcontent.GridContentControl
import com.ss.android.vc.meeting.module.mvp.RootRouter
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsPresenterApi
import com.ss.android.vc.meeting.module.topbar.statusbar.StatusBarListener
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.impl.Logger
import app.meeting.service2.MeetingTimeService2

class RehearsalRouter(vcRootControl: VcRootControl, control: VCRootViewControl) : RootRouter(vcRootControl, control) {
    /**
     * Finds the StatusBarListener among the root view controls and resets it; nothing happens if
     * none is found.
     */
    fun hideStatusBar() {
        val statusBarListener: StatusBarListener? = rootViewControl.findControl(StatusBarListener::class.java, false)
        if (statusBarListener != null) {
            statusBarListener.resetListener()
        }
    }

    /**
     * Gets MeetingTimeService2 from the RTC service registry of the meeting context using the
     * holder key, casts it, and passes the meeting id to setTimeZone.
     */
    fun updateStartTimer() {
        Logger.logInfo(TAG, "[updateStartTimer]", "")
        (rootControl.getMeetingInfo().getMeetingContext().getByteRtc()
            .getService(MeetingTimeService2.HOLDER.getKey()) as MeetingTimeService2).setTimeZone(
            rootControl.getMeetingInfo().getMeetingId()
        )
    }

    fun refreshChatInfo() {
        // A meeting without a chat module has nothing to refresh.
        val chatControl: ChatControl = rootControl.getChatControl() ?: return
        // The steps run in this order: enable translation, reset the input, then scroll to the
        // newest message.
        chatControl.setTranslateEnabled(true)
        chatControl.resetInput()
        chatControl.scrollToBottom()
    }

    fun getViewMode(): ViewModeControl.ViewMode? {
        return rootControl.getViewModeControl().getViewMode()
    }

    /**
     * Refreshes the grid content if this meeting has a grid content control.
     */
    fun refreshGridContent() {
        val gridContentControl: GridContentControl? = rootControl.getGridContentControl()
        if (gridContentControl != null) {
            gridContentControl.refresh()
        }
    }

    /**
     * Passes the int through unchanged as the mode for the tips presenter, if one is found.
     */
    fun showTipInfo(tipInfo: Int) {
        val control: TipsPresenterApi? = rootViewControl.findControl(TipsPresenterApi::class.java, true)
        if (control != null) {
            control.notifyMode(tipInfo)
        }
    }

    companion object {
        private const val TAG: String = "RehearsalRouter"
    }
}
