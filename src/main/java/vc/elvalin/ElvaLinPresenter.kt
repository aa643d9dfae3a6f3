/*
 * Presenter that joins ElvaLinControl, ElvaLinViewControl and ElvaLinRouter: it implements the
 * control's listener and gives the view control its meeting through getMeeting.
 */
package vc.elvalin

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter

/**
 * Forwards calls from ElvaLinControl to the view control or router, each skipped when that target
 * is null.
 */
class ElvaLinPresenter(control: ElvaLinControl, viewControl: ElvaLinViewControl, router: ElvaLinRouter) : MeetingPresenter<ElvaLinControl?, ElvaLinViewControl?, ElvaLinRouter?>(control, viewControl, router), ElvaLinViewDependency.ViewDependency, ElvaLinView.ElvaLinViewListener {

    /**
     * ElvaLinViewControl compares this value with the ref meeting's target to decide whether to
     * release the views on an orientation change.
     */
    override fun getMeeting(): MeetingSession? {
        return meetingService.getMeetingContext()
    }

    override fun getTAG(): String {
        return "ElvaLinPresenter"
    }

    override fun onOrientation(isLandscape: Boolean) {
        val viewControl = viewControl
        // Always passes force as false to the view control.
        viewControl?.onOrientation(isLandscape, false)
    }

    override fun setBottomBarStates(bottomBarVisibility: Boolean, quickActionBarVisibility: Boolean) {
        val router = router
        // The router only switches bars on, so false values here leave the bars as they are.
        router?.setBottomBarStates(bottomBarVisibility, quickActionBarVisibility)
    }

    override fun notifyElvaLinDisplay(currentWindowShow: Boolean, otherWindowShow: Boolean) {
        val viewControl = viewControl
        viewControl?.applyElvaLinState(currentWindowShow, otherWindowShow)
    }

    override fun handleElvaLinNotification(show: Boolean, meeting: MeetingSession?) {
        val viewControl = viewControl
        viewControl?.handleNotification(show, meeting)
    }
}
