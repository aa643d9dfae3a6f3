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

    fun getBottomOffset(): Int

    fun getTopOffset(): Int

    fun isBarShowing(): Boolean

    /**
     * Callbacks the tips UI uses to reach the meeting: view mode, rotation, ending rehearsal and
     * closing tips.
     */
    interface TipsListener : MeetingViewDependency {

        /**
         * 获取视图模式
         */
        fun getViewMode(): ViewModeControl.ViewMode

        fun endRehearsal()

        fun setRotation(rotation: Int)

        fun dismissTips()

    }

}
