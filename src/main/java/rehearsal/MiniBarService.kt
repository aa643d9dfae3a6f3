package rehearsal

import com.ss.android.vc.framework.ui.immersed.ImmersedLayoutListener
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.meeting.module.orientation.OrientationListener
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.mvpBase.PresenterCreateListener

/**
 * Mini bar contract that also receives immersed-layout and orientation callbacks.
 */
interface MiniBarService : PresenterCreateListener, ImmersedLayoutListener,
    OrientationListener {

    /** The space the shown bar takes at the top of the meeting view (0 while none is shown). */
    fun getBarOffset(): Int

    /** The space the shown bar takes at the bottom of the meeting view (0 while none is shown). */
    fun getBarHeight(): Int

    /** Whether the floating bar, not the resident one, is the one shown. */
    fun isSecondBarActive(): Boolean

    /**
     * What the bar's view asks of its presenter: the view mode, moving the meeting's tips below the
     * bar, refreshing the grid after the bar changed the layout, and starting the webinar.
     */
    interface TipsListener : MeetingViewDependency {

        /**
         * 获取视图模式
         */
        fun getViewMode(): ViewModeControl.ViewMode?

        /** Places the meeting's tips at [tipInfo] px from the top (0: back to their own place). */
        fun setTipInfo(tipInfo: Int)

        fun refreshGridContent()

        fun startWebinar()

    }

}
