/*
 * Fetches record metadata over the network for the share-record and add-record scenes and
 * publishes the outcome through a LiveData of JSON objects. loadInMainLoop picks the endpoint from
 * the scene type, records start timing and subscribes to the request. On completion it posts
 * either {"data": ...} or an error object with an optional "code", and reports timing or failure
 * along the way. An atomic flag lets only one fetch start until resetFetch clears it, so
 * reloadMeta refetches only after a reset or after a call that found no endpoint. Subscriptions
 * collect in a CompositeDisposable that onRelease clears.
 */
package renvilix.preload

import androidx.lifecycle.MutableLiveData
import app.renvilix.statistic.AddRecordStatReporter
import app.di.resolveApplication
import app.lark.transport.Threads
import renvilix.openfile.RenvilixOpenFileReportHelper
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.renvilix.core.viewmodel.RenvilixViewModel
import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader
import com.bytedance.ee.bear.renvilix.load.RenvilixSceneType
import com.bytedance.ee.bear.contract.NetService
import com.ss.android.lark.utils.LarkContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import log3.BearLogger

class AlveTecLoader(params: RenvilixContext, options: RenvilixLoader) : BaseDataLoader(params, options) {

    /**
     * Holds the request subscription so that onRelease can dispose of a fetch still in flight.
     */
    private val disposables = CompositeDisposable()
    private val metaLiveData = MutableLiveData<JSONObject>()
    /**
     * Set to true by the first call that gets past the guard, and cleared by resetFetch or when
     * the scene has no endpoint.
     */
    private var fetchStarted = AtomicBoolean(false)

    override fun loadInBackground(): Boolean {
        // Nothing runs off the main thread; returning true makes the base load() mark this loader
        // as loaded.
        return true
    }

    override fun loadInMainLoop(): Boolean {
        // compareAndSet checks and sets in one step, so two callers cannot both start a request; a
        // repeat call only logs and still returns true.
        if (!fetchStarted.compareAndSet(false, true)) {
            BearLogger.errorTagged("AlveTecDataLoader", "loadResourceInMainLoop hasStartFetch")
            return true
        }
        
        val token = getParams().getPluginHost().getDocumentInfo().token
        // For token "abc" in the ShareRecord scene this gives "/api/renvilix/abc/share/record";
        // any scene other than ShareRecord or AddRecord gives null, and no request is made.
        val api = when {
            getParams().getSceneType() == RenvilixSceneType.ShareRecord -> {
                String.format("/api/renvilix/%s/share/record", token)
            }
            getParams().getSceneType() == RenvilixSceneType.AddRecord -> {
                String.format("/api/renvilix/%s/add_record/meta", token)
            }
            else -> {
                null
            }
        }
        // Runs before the endpoint check, so start timing is recorded even when no request
        // follows.
        handlePrefetchStartMonitor()
        if (api != null) {
            val getRequest = NetService.GetRequest(api)
            // The parser turns the response into an object whose data field is copied into the
            // posted JSON; callbacks may arrive off the main thread, which postMeta handles.
            val disposable = LarkContext.getApplication()
                    .resolveApplication(NetService::class.java)
                    .withParser(RenvilixViewModel.ShareRecordParser())
                    .request(getRequest)
                    .subscribe(Consumer {
                        handlePrefetchEndMonitor()
                        // A response without data still reaches observers, as an error object, and
                        // is also reported as a prefetch failure.
                        if (it?.data != null) {
                            postMeta(JSONObject().apply {
                                put("data", it.data)
                            })
                        } else {
                            postMeta(JSONObject().apply {
                                put(
                                    "error",
                                    "request record meta receive null value"
                                )
                            })
                            monitorPrefetchError("request record meta receive null value")
                        }
                    }, Consumer {
                        BearLogger.errorTaggedWithThrowable("AlveTecDataLoader", "asyncFetchItemViewMeta failed ", it)
                        // Server errors keep their numeric code in both the posted object and the
                        // failure report; any other throwable is reported with the default code
                        // -1.
                        when (it) {
                            is NetService.ServerErrorException -> {
                                postMeta(JSONObject().apply {
                                    put("code", it.code)
                                    put(
                                        "error",
                                        it.message ?: "request record meta occurs exception"
                                    )
                                })
                                monitorPrefetchError("request record fail: ${it.msg}", it.code)
                            }
                            else -> {
                                postMeta(JSONObject().apply {
                                    put(
                                        "error",
                                        it.message ?: "request record meta occurs exception"
                                    )
                                })
                                monitorPrefetchError(it.message ?: "request record meta occurs exception")
                            }
                        }
                    })
            disposables.add(disposable)
        } else {
            // Clearing the flag lets a later call try again instead of being stopped by the guard.
            fetchStarted.set(false)
            BearLogger.errorTagged("AlveTecDataLoader", "loadResourceInMainLoop api is null")
        }
        return true
    }

    override fun onRelease() {
        // clear disposes of the current subscriptions but leaves the container usable, so a later
        // loadInMainLoop can still add one.
        disposables.clear()
    }

    fun resetFetch() {
        // setValue must run on the main thread; observers see null until the next fetch posts a
        // result.
        metaLiveData.value = null
        fetchStarted.set(false)
    }

    fun getMetaLiveData() = metaLiveData

    /**
     * 提供外部reload数据
     */
    fun reloadMeta() {
        // Returns early with only a log unless resetFetch ran first or the previous call found no
        // endpoint.
        loadInMainLoop()
    }

    private fun handlePrefetchEndMonitor() {
        BearLogger.infoTagged("AlveTecDataLoader", "handlePrefetchEndMonitor")
        if (getParams().getSceneType() == RenvilixSceneType.ShareRecord) {
            getParams().putLongValue("POINT_SHARE_RECORD_PREFETCH_END", System.currentTimeMillis())
        }
        if (getParams().getSceneType() == RenvilixSceneType.AddRecord) {
            // Without a trace id, the elvis return skips the add-record success report.
            AddRecordStatReporter.reportAddRecordSuccess(getParams().getTraceId() ?: return, System.currentTimeMillis(), emptyMap())
        }
    }

    private fun monitorPrefetchError(errorMsg: String, code: Int = -1) {
        // The general failure report always goes out, with an empty trace id when there is none,
        // while the add-record report below is skipped without one.
        RenvilixOpenFileReportHelper.reportFail(getParams().getTraceId() ?: "", System.currentTimeMillis(), mapOf("reason" to errorMsg, "code" to code, "msg" to errorMsg))
        if (getParams().getSceneType() == RenvilixSceneType.AddRecord) {
            AddRecordStatReporter.reportAddRecordFail(getParams().getTraceId() ?: return, System.currentTimeMillis(),
                mapOf("reason" to errorMsg, "code" to code, "msg" to errorMsg))
        }
    }

    private fun handlePrefetchStartMonitor() {
        BearLogger.infoTagged("AlveTecDataLoader", "handlePrefetchStartMonitor")
        if (getParams().getSceneType() == RenvilixSceneType.ShareRecord) {
            getParams().putLongValue("POINT_SHARE_RECORD_PREFETCH_BEGIN", System.currentTimeMillis())
        }
        if (getParams().getSceneType() == RenvilixSceneType.AddRecord) {
            AddRecordStatReporter.reportAddRecordStart(getParams().getTraceId() ?: return, System.currentTimeMillis())
        }
    }

    /**
     * A main-thread caller sets the value at once, so observers see it synchronously. Other
     * threads use postValue, which delivers on the main thread later and keeps only the latest of
     * several pending values.
     */
    private fun postMeta(meta: JSONObject) {
        //切换主线程
        if (Threads.isMainThread()) metaLiveData.value = meta
        else metaLiveData.postValue(meta)
    }

    companion object
}
