/*
 * Serves as the view dependency for the tab container delegate. It answers video chat and host
 * status from the meeting service and reads the tab type from the control. It passes tab
 * selections on to the control.
 */
package tabcontainer

import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter
import com.ss.vc.core.inmeeting.utils.MeetingUtil

class MMTabContainerPresenter(control: MMTabContainerControl,
                              view: MMTabContainerViewDelegate,
                              router: MMTabContainerRootControl) :
    MeetingPresenter<MMTabContainerControl, MMTabContainerViewDelegate, MMTabContainerRootControl>(control, view, router), MMTabContainerContract.ViewDependency {

    private val tag = "MMTabContainerPresenter"

    override fun getTAG() = tag

    override fun getVideoChat(): VideoChat {
        return meetingService.videoChat
    }

    override fun getTabType(): MMTabFragmentType {
        return control.getTabType()
    }

    override fun isHost(): Boolean {
        return MeetingUtil.isHost(meetingService.videoChat)
    }

    /**
     * This completes the path from the layout's page listener to
     * MMTabContainerControl.onTabSelected.
     */
    override fun selectTab(position: Int) {
        control.onTabSelected(position)
    }
}
