/*
 * Connects RehearsalControl to the view control and the router by implementing the control
 * listener callbacks. Bar visibility and bar measurements go to the view control, and meeting-wide
 * actions go to the router. When viewControl or router is null, calls do nothing: the Int getters
 * return 0, and isRehearsalBarShowing returns false. startWebinar, from the tips listener side,
 * calls back into the control.
 */
package rehearsal

import android.view.ViewGroup
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

class RehearsalPresenter(
    private val container: ViewGroup,
    control: RehearsalControl,
    viewControl: RehearsalViewControl?,
    private val rehearsalRouter: RehearsalRouter
) : MeetingPresenter<RehearsalControl, RehearsalViewControl, RehearsalRouter>(control, viewControl, rehearsalRouter),
    InMeetingDataObserver.ControlListener, MiniBarService.TipsListener {
    override fun getTAG(): String = "RehearsalPresenter"

    override fun hideRehearsalBar() {
        viewControl?.hideRehearsalBar()
    }

    override fun showRehearsalBar() {
        viewControl?.showRehearsalBar()
    }

    override fun updateStartTimer() {
        router?.updateStartTimer()
    }

    override fun refreshChatInfo() {
        router?.refreshChatInfo()
    }

    /**
     * This value is the control's bottomOffset, taken from the bar height rather than from any
     * attendee data.
     */
    override fun getAttendeeCount(): Int {
        return viewControl?.getBarHeight() ?: 0
    }

    override fun getLayoutMode(): Int {
        return viewControl?.getBarOffset() ?: 0
    }

    override fun setTipInfo(tipInfo: Int) {
        router?.showTipInfo(tipInfo)
    }

    override fun refreshGridContent() {
        router?.refreshGridContent()
    }

    /**
     * The router's hideStatusBar does this by resetting the status bar listener.
     */
    override fun refreshRehearsalBar() {
        router?.hideStatusBar()
    }

    override fun getViewMode(): ViewModeControl.ViewMode? {
        return router?.getViewMode()
    }

    override fun isRehearsalBarShowing(): Boolean {
        return viewControl?.isShowing() ?: false
    }

    override fun startWebinar() {
        control?.startOfficialMeeting()
    }
}
