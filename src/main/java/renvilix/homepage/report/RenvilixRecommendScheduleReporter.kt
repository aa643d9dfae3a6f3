/*
 * Sends content IDs to the report_data endpoint and keeps all buffer work on one dedicated
 * HandlerThread. Exposure IDs are added to pendingIds on that thread. When an ID lands in an empty
 * buffer, flushTask is scheduled for one interval later; it sends the whole batch as type 1 and
 * clears it. Click IDs skip the buffer and go out right away as type 2, in order with the exposure
 * posts on the same looper. destroy() sets a flag that rejects new IDs and posts a final flush,
 * which then quits the thread. Requests run on the worker scheduler, and their results are only
 * logged.
 */
package renvilix.homepage.report

import android.os.Handler
import android.os.HandlerThread
import com.bytedance.ee.bear.renvilix.homepage.RenvilixHomePageConfig
import com.bytedance.ee.bear.renvilix.homepage.recommend.RenvilixRecommendReportRequestData
import com.bytedance.ee.bear.renvilix.homepage.recommend.RenvilixRecommendReportResponse
import com.bytedance.ee.bear.contract.NetService
import com.google.gson.Gson
import com.ss.android.lark.appsetting.api.SettingManager
import java.util.concurrent.atomic.AtomicBoolean
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import scheduler.Schedulers2

class RenvilixRecommendScheduleReporter {
    companion object {
        private const val TAG = "RenvilixRecommendScheduleReporter"

        /**
         * Read once, when the companion is first initialized; falls back to 1500 ms when the chain
         * yields null.
         */
        private val reportIntervalMillis: Long =
            SettingManager.getInstance().get(RenvilixHomePageConfig::class.java)
                ?.getRecommendViewReportIntervalMills() ?: 1500L
    }

    private val gson: Gson = Gson()

    /**
     * Atomic because it is written and read on caller threads and also read on the handler thread.
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Started in the initializer so its looper exists when handler is built on the next line;
     * swapping these declarations would break the Handler construction.
     */
    private val thread: HandlerThread = HandlerThread("renvilix_home_recommend_reporter").apply {
        start()
    }
    private val handler: Handler = Handler(thread.looper)

    /**
     * Only touched inside handler posts, so it needs no lock.
     */
    private val pendingIds: ArrayList<String> = arrayListOf()

    private val flushTask: Runnable = object : Runnable {
        override fun run() {
            if (pendingIds.isNotEmpty()) {
                // The copy keeps the request data off the list that clear() empties right after.
                val cachedIds: List<String> = ArrayList<String>().apply {
                    addAll(pendingIds)
                }
                reportData(cachedIds, 1)
                pendingIds.clear()
            }
            // quitSafely lets messages that are already due finish but drops delayed ones, so any
            // flush still scheduled is discarded after this last flush.
            if (destroyed.get()) {
                thread.quitSafely()
            }
        }
    }

    /**
     * Builds and fires one request per call; type 1 is used for exposure batches and type 2 for
     * clicks.
     */
    private fun reportData(contentIdList: List<String>, type: Int) {
        val requestBuilder2: NetService.RequestBuilder2 = NetService.GetRequest("/space/api/platform/template/report_data")
        requestBuilder2.setMode(1)
        val requestData = RenvilixRecommendReportRequestData(contentIdList, type)
        // If serialization throws, the error is logged and the request is still sent.
        requestBuilder2.params["data"] = try {
            gson.toJson(requestData)
        } catch (e: Exception) {
            BearLogger.errorTagged(TAG, "toJson exception:$e")
            ""
        }
        requestBuilder2.params["report_type"] = "6"
        BearLogger.infoTagged(
            TAG,
            "asyncReport, params: ${requestBuilder2.params}"
        )
        // The NetService is resolved from Koin on each call.
        KoinJavaComponent.get<NetService>(NetService::class.java)
            .create(object : NetService.Request2<RenvilixRecommendReportResponse> {
                // Never returns null: a null or malformed body yields a default response, so the
                // success callback still fires.
                override fun parse(data: String?): RenvilixRecommendReportResponse {
                    val response = data?.let {
                        try {
                            gson.fromJson(it, RenvilixRecommendReportResponse::class.java)
                        } catch (e: Throwable) {
                            BearLogger.errorTaggedWithThrowable(
                                TAG,
                                "parse data error",
                                e
                            )
                            RenvilixRecommendReportResponse()
                        }
                    }
                    return response ?: run {
                        BearLogger.errorTagged(TAG, "parse data with null json")
                        RenvilixRecommendReportResponse()
                    }
                }
            }).request(requestBuilder2)
            .subscribeOn(Schedulers2.workerScheduler())
            .observeOn(Schedulers2.workerScheduler())
            .subscribe({
                // Outcomes are only logged; nothing is retried.
                BearLogger.infoTagged(TAG, "asyncReport success: ${it.code}, ${it.msg}")
            }, {
                BearLogger.errorTaggedWithThrowable(TAG, "asyncReport failed", it)
            })
    }

    fun addClickContentId(contentId: String) {
        // Checked on the caller's thread; a post queued before destroy() still runs.
        if (destroyed.get()) {
            BearLogger.errorTagged(TAG, "is destroyed, don't addClickContentId")
            return
        }
        handler.post {
            // One request per click, not batched.
            reportData(listOf(contentId), 2)
        }
    }

    /**
     * 新增加曝光数据
     */
    fun addExposureContentId(contentIds: List<String>) {
        // Empty lists are rejected here, so no flush is ever scheduled without data.
        if (destroyed.get() || contentIds.isEmpty()) {
            BearLogger.errorTagged(
                TAG,
                "is destroyed or contentIds is empty, don't addExposureContentId"
            )
            return
        }
        handler.post {
            // An empty buffer means no flush is pending; e.g. IDs added at 0 ms and 500 ms both go
            // out in one request at 1500 ms.
            if (pendingIds.isEmpty()) {
                handler.postDelayed(flushTask, reportIntervalMillis)
            }
            pendingIds.addAll(contentIds)
        }
    }

    /**
     * The flush is queued behind posts that are already pending, so their IDs are included before
     * the thread quits.
     */
    fun destroy() {
        destroyed.set(true)
        handler.post(flushTask)
    }
}
