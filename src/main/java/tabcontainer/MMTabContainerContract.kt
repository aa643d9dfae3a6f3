/*
 * View-side calls for the tab container, paired with ViewDependency, which the presenter
 * implements. Through ViewDependency the view reads meeting state and hands tab selections back.
 * Orientation and presenter-creation callbacks come from the inherited interfaces.
 */
package tabcontainer

import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.meeting.module.orientation.OrientationListener
import com.ss.android.vc.mvpBase.PresenterCreateListener

interface MMTabContainerContract : OrientationListener, PresenterCreateListener {


    fun setTabsVisible(visible: Boolean)
    fun setCanScroll(canScroll: Boolean)
    fun reportTabShow()

    interface ViewDependency : MeetingViewDependency {

        fun getVideoChat(): VideoChat
        fun getTabType(): MMTabFragmentType

        fun isHost(): Boolean
        fun selectTab(position: Int)
    }
}
