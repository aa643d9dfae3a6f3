/*
 * Defines the thermal presenter contract: a creation callback, a throttling decision, listener
 * registration, CPU usage reports and the shared meeting status queries. Its nested view type
 * answers the same status queries.
 */
package thermal

import android.app.Activity
import app.fragment.presenter.DisplayModeListener
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.mvpBase.MvpMarker
import com.ss.android.vc.mvpBase.PresenterCreateCallback

interface ThermalPresenter : PresenterCreateCallback, MeetingStatusSource {

    fun shouldThrottle(): Boolean

    fun bindActivity(activity: Activity)

    fun addMeetingListener(listener: DisplayModeListener?)

    fun removeMeetingListener(listener: DisplayModeListener?)

    fun getVideoChat(): VideoChat?

    fun onReportCpuUsage(cpuUserRate: Double, cpuInitRate: Double)

    /**
     * Adds no methods of its own; the view side only inherits the status queries and the marker
     * type.
     */
    interface ThermalView : MvpMarker, MeetingStatusSource
}
