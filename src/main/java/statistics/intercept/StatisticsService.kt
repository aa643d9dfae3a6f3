/*
 * Runs each reported event's parameters through registered interceptors, then passes the result to
 * VcEventReporter with the meeting's reportInfo. Interceptors sit in a concurrent map keyed by
 * eventClass and are filled by the constructor and addInterceptor. They must be registered before
 * report is called for their rewrites to apply.
 */
package statistics.intercept

import app.fragment.presenter.MeetingSession
import app.meeting.service.BaseMeetingService
import com.ss.android.vc.meeting.framework.meeting.MeetingDerive
import com.ss.vc.base.platform.impl.Logger
import meeting.oncall.OnTheCallDelegate
import meeting.oncall.OnTheCallInterceptor
import vc.statistics.VcEventReporter
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import org.json.JSONObject

class StatisticsService(session: MeetingSession? = null) : BaseMeetingService(session) {

    /**
     * 拦截器容器
     */
    private var interceptors = ConcurrentHashMap<KClass<ReportEventMarker>, StatisticsInterceptor>()

    init {
        if (session != null) {
            addInterceptor(OnTheCallInterceptor(session))
        }
    }

    fun addInterceptor(interceptor: StatisticsInterceptor) {
        Logger.t(TAG, "[addInterceptor]", interceptor.eventClass.toString())
        // A later interceptor with the same eventClass replaces the earlier one, so only one per
        // class ever runs.
        interceptors[interceptor.eventClass] = interceptor
    }

    fun addHostInterceptorIfNeeded() {
        // Adds OnTheCallDelegate only when rootInfo is a MeetingSession and meetingDerive is HOST;
        // otherwise nothing changes.
        meetingService?.rootInfo.let {
            if (it is MeetingSession) {
                if (meetingService?.meetingDerive == MeetingDerive.HOST) {
                    addInterceptor(OnTheCallDelegate(it))
                }
            }
        }
    }

    /**
     * 数据上报
     *
     * 只经过ReportEventMarker类型的拦截器处理
     */
    fun report(eventName: String, params: JSONObject?) {
        reportFiltered(eventName, params, arrayOf(ReportEventMarker::class))
    }

    /**
     * 数据上报
     *
     * 只经过指定类型的拦截器处理
     */
    fun reportFiltered(
        eventName: String,
        params: JSONObject?,
        eventClasses: Array<KClass<out ReportEventMarker>>?
    ) {
        var interceptParams: JSONObject? = params
        // A null filter skips every interceptor and reports params unchanged.
        if (eventClasses != null) {
            interceptors.iterator().forEach { interceptor ->
                if (interceptor.key in eventClasses) {
                    // Chained: each matching interceptor receives the previous one's output, and
                    // its returned object replaces the parameters.
                    interceptParams = interceptor.value.intercept(eventName, interceptParams)
                }
            }
        }
        VcEventReporter.reportEventForUser(meetingService?.reportInfo, eventName, interceptParams, true)
    }

    companion object {
        private const val TAG = "StatisticsService"
    }
}
