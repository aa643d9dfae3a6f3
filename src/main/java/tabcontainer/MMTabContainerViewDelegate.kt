/*
 * A window-mode meeting view that creates an MMTabContainerLayout as its primary view and forwards
 * contract calls to it. createPrimaryView stores the layout, and onViewCreated binds it to the
 * container. Calls made before the layout is stored are dropped through the null-safe field.
 * reportTabShow sends a hardware-record page view for the current tab only while the host is
 * recording. Presenter creation triggers window-mode initialization.
 */
package tabcontainer

import android.view.ViewGroup
import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType
import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.statistics.event2.HardwareRecordEvent
import com.ss.vc.core.inmeeting.utils.MeetingUtil
import host.MeetingViewHost
import windowmode.BaseWindowModeMeetingView

class MMTabContainerViewDelegate(group: ViewGroup?, meetingControl: MeetingViewHost) :
    BaseWindowModeMeetingView<MMTabContainerContract.ViewDependency, TabContainerView>(group, meetingControl),
    MMTabContainerContract {

    /**
     * Only createPrimaryView assigns this field.
     */
    private var view: TabContainerView? = null

    /**
     * The parameter shadows the field, so the view passed in is the one that gets bound.
     */
    override fun onViewCreated(view: TabContainerView) {
        view.bindView(container)
    }

    override fun setTabsVisible(visible: Boolean) {
        this.view?.setTabsVisible(visible)
    }

    override fun setCanScroll(canScroll: Boolean) {
        this.view?.setCanScroll(canScroll)
    }

    override fun reportTabShow() {
        val host = MMRecordHostManager.getRecordHost(MeetingUtil.isHost(viewDependency?.getVideoChat()))
        // Nothing is reported unless a record host exists and is recording.
        if (host == null || !host.isRecording()) {
            return
        }
        val tabType = this.viewDependency?.getTabType()
        // A null dependency or a tab type other than SUBTITLE and SUMMARY sends an empty tab name.
        var tabName = ""
        when (tabType) {
            MMTabFragmentType.SUBTITLE -> tabName = "transcript"
            MMTabFragmentType.SUMMARY -> tabName = "realtime_summary"
            else -> {}
        }
        HardwareRecordEvent.sendHardwareRecordPageViewEvent(
            tabName,
            DependencyProvider.getHardwareRecordingDependency().getHardwareRecordingRecordId(),
            DependencyProvider.getHardwareRecordingDependency().getHardwareRecordingDeviceId(),
            this.viewDependency?.getVideoChat()
        )
    }

    override fun onPresenterCreate() {
        // Window-mode setup starts only once the presenter exists.
        super.initWindowMode()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun createPrimaryView(): TabContainerView {
        val tabContainerView =
            MMTabContainerLayout(
                container,
                activity,
                viewDependency,
                meetingViewHost
            )
        // The layout is stored before it is returned, so the setTabsVisible and setCanScroll calls
        // reach it.
        view = tabContainerView
        return tabContainerView
    }
}
