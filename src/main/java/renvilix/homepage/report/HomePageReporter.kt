/*
 * Each of the four public report methods wraps its arguments in a private Runnable and submits it
 * to CoreThreadPool's default fixed pool, then returns at once. When the task runs, it builds a
 * JSONObject with snake_case keys and passes it to the analytics service under its own event name.
 * Any exception while building or sending, including a JSONException from put, is caught by
 * runCatching and logged under one shared tag, so nothing is thrown into the pool. The tasks keep
 * only their constructor values and share no mutable state.
 */
package renvilix.homepage.report

import com.bytedance.ee.bear.appsetting.BooleanSyvoRia
import com.bytedance.ee.bear.renvilix.homepage.recommend.report.LoadFrom
import com.norriren.framework.thread.CoreThreadPool
import log3.BearLogger
import org.json.JSONObject
import app.list.report.EventTracker

/**
 * Analytics reporting for the renvilix home page. Each public method hands its event to the shared
 * fixed thread pool, so callers never wait on JSON building or the analytics call.
 */
object HomePageReporter {
    /**
     * Log tag used by every task's failure path.
     */
    private const val RENVILIX_PERFORMANCE_REPORT = "RenvilixPerformanceReport"

    /**
     * Argument bundle for reportRecommendFail; duration is sent as request_duration and loadType
     * as request_type.
     */
    data class ReportRecommendViewParams(
        val duration: Long,
        val errorCode: Int,
        val errorMsg: String?,
        val loadType: String?,
        val requestId: String?,
        val requestIndex: Long,
    )

    /**
     * 上报homepage页面加载成功耗时
     */
    private class HomePageLoadViewTask(
        private val duration: Long?,
        private val tabName: String,
        private val loadFrom: LoadFrom?,
        private val requestDuration: Long?,
        private val renderDuration: Long?,
    ) : Runnable {
        /**
         * org.json's put with a null value removes the key, so a null duration or loadFrom leaves
         * that key out of the event instead of sending null.
         */
        override fun run() {
            runCatching {
                val paramsJson = JSONObject()
                paramsJson.put("duration", duration)
                paramsJson.put("tab_name", tabName)
                paramsJson.put("load_from", loadFrom)
                paramsJson.put("request_duration", requestDuration)
                paramsJson.put("render_duration", renderDuration)
                // Safe call: if no analytics service is available, the event is dropped without
                // any log line.
                EventTracker.DriveEventReporter.getAnalyticsService()?.invokeWithId("ccm_base_homepage_load_view", paramsJson, "")
            }.onFailure {
                BearLogger.errorTaggedWithThrowable(
                    RENVILIX_PERFORMANCE_REPORT,
                    "reportHomePageLoadView error",
                    it
                )
            }
        }
    }

    /**
     * 上报推荐内容加载耗时
     */
    private class RecommendLoadViewTask(
        private val duration: Long,
        private val requestDuration: Long,
        private val renderDuration: Long,
    ) : Runnable {
        override fun run() {
            runCatching {
                val paramsJson = JSONObject()
                paramsJson.put("duration", duration)
                paramsJson.put("request_duration", requestDuration)
                paramsJson.put("render_duration", renderDuration)
                EventTracker.DriveEventReporter.getAnalyticsService()?.invokeWithId("ccm_base_homepage_recommend_load_view", paramsJson, "")
            }.onFailure {
                BearLogger.errorTaggedWithThrowable(
                    RENVILIX_PERFORMANCE_REPORT,
                    "reportHomePageRecommendLoadView error",
                    it
                )
            }
        }
    }

    /**
     * Sends the recommend_view event from a ReportRecommendViewParams, renaming fields as it goes
     * (duration becomes request_duration, loadType becomes request_type).
     */
    private class RecommendFailViewTask(private val params: ReportRecommendViewParams) : Runnable {
        override fun run() {
            runCatching {
                val paramsJson = JSONObject()
                paramsJson.put("request_duration", params.duration)
                paramsJson.put("error_msg", params.errorMsg)
                paramsJson.put("error_code", params.errorCode)
                paramsJson.put("request_type", params.loadType)
                paramsJson.put("request_id", params.requestId)
                paramsJson.put("request_index", params.requestIndex)
                EventTracker.DriveEventReporter.getAnalyticsService()?.invokeWithId("ccm_base_homepage_recommend_view", paramsJson, "")
            }.onFailure {
                BearLogger.errorTaggedWithThrowable(
                    RENVILIX_PERFORMANCE_REPORT,
                    "reportRecommendFailView error",
                    it
                )
            }
        }
    }

    /**
     * Reports whether a load succeeded, with its request duration, error text, origin and tab.
     */
    private class XyzLoadResultTask(
        private val success: Boolean,
        private val requestDuration: Long,
        private val errorMsg: String?,
        private val loadFrom: LoadFrom?,
        private val tabName: String?,
    ) : Runnable {
        override fun run() {
            runCatching {
                val paramsJson = JSONObject()
                paramsJson.put("isSuccess", success)
                paramsJson.put("request_duration", requestDuration)
                paramsJson.put("error_msg", errorMsg)
                paramsJson.put("load_from", loadFrom)
                // Read on the pool thread when the task runs, not when it is submitted;
                // recommend_h5 is the inverse of the flag, so an enabled flag sends false.
                paramsJson.put("recommend_h5", !BooleanSyvoRia.getInstance().isEnabled("renvilix.homepage.new.native.enable"))
                paramsJson.put("tab_name", tabName)
                EventTracker.DriveEventReporter.getAnalyticsService()
                    ?.invokeWithId("ccm_base_homepage_xyz_load_view", paramsJson, "")
            }.onFailure {
                BearLogger.errorTaggedWithThrowable(
                    RENVILIX_PERFORMANCE_REPORT,
                    "reportXyzLoadResult error",
                    it
                )
            }
        }
    }

    /**
     * Durations default to 0, so omitted arguments send 0, while an explicit null removes the key;
     * e.g. reportHomePageLoad(tabName = "x", duration = null) sends no duration key but
     * request_duration 0.
     */
    fun reportHomePageLoad(
        duration: Long? = 0,
        tabName: String,
        loadFrom: LoadFrom? = null,
        requestDuration: Long? = 0,
        renderDuration: Long? = 0,
    ) {
        // Fire-and-forget: no result or failure reaches the caller.
        CoreThreadPool.getDefault()
            .fixedThreadPool
            .execute(
                HomePageLoadViewTask(
                    duration,
                    tabName,
                    loadFrom,
                    requestDuration,
                    renderDuration
                )
            )
    }

    /**
     * All three durations are non-null here, so every key is always present in the event.
     */
    fun reportHomePageRecommendLoad(duration: Long, requestDuration: Long, renderDuration: Long) {
        CoreThreadPool.getDefault()
            .fixedThreadPool
            .execute(
                RecommendLoadViewTask(
                    duration,
                    requestDuration,
                    renderDuration
                )
            )
    }

    /**
     * The params object is passed to the task as is and is read later on a pool thread.
     */
    fun reportRecommendFail(params: ReportRecommendViewParams) {
        CoreThreadPool.getDefault()
            .fixedThreadPool
            .execute(RecommendFailViewTask(params))
    }

    /**
     * tabName and errorMsg default to an empty string rather than null, so their keys are sent
     * unless the caller passes null explicitly.
     */
    fun reportXyzLoadResult(
        success: Boolean,
        loadFrom: LoadFrom? = null,
        tabName: String? = "",
        requestDuration: Long,
        errorMsg: String? = "",
    ) {
        // Named arguments are needed because the task's constructor order differs from this
        // method's parameter order.
        CoreThreadPool.getDefault()
            .fixedThreadPool
            .execute(
                XyzLoadResultTask(
                    success = success,
                    errorMsg = errorMsg,
                    requestDuration = requestDuration,
                    loadFrom = loadFrom,
                    tabName = tabName
                )
            )
    }
}
