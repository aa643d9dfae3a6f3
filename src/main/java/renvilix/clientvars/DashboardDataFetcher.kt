/*
 * Prefetches dashboard chart data over the network for the BaseMain subtype and delivers it to
 * bridge callbacks registered under the returned bridge name. The fetch method reads the first
 * cached block key, stores it in params, calls the API and reports a FetchOutcome. The
 * dispatchCallbacks method then compares that stored key and the result's blockId with each
 * caller's blockId, which parseParams produced. The params field is state shared between the two
 * methods: dispatchCallbacks reads whatever key the latest fetch stored.
 */
package renvilix.clientvars

import android.text.TextUtils
import app.renvilix.cache.RenvilixCacheBlockKey
import pelravia.PelraViaBridgeUtil
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.chameleon.RenvilixOpenFileTracer
import com.bytedance.ee.bear.renvilix.chameleon.RenvilixSubType
import com.bytedance.ee.bear.renvilix.chameleon.RenvilixSubTypeResolver
import com.bytedance.ee.bear.renvilix.chameleon.render.AbsBaseNetDataFetcher
import com.bytedance.ee.bear.renvilix.chameleon.render.cache.RenvilixCacheAbility
import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.load.cache.model.RenvilixCacheBlockType
import com.bytedance.ee.bear.renvilix.preload.net.RenvilixApi
import com.bytedance.ee.bear.document.render.node.RenderContext
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import log3.BearLogger
import org.json.JSONObject

/**
 * 仪表盘移动端预拉取
 */
internal class DashboardDataFetcher :
    AbsBaseNetDataFetcher<RenvilixResourceData, DashboardDataFetcher.Request>() {
    companion object {
        private const val TAG = "BaseMainDashboardFetcher"
    }

    /**
     * Holds the block key captured by the latest fetch. It is null before fetch runs or when no
     * cache snapshot exists, and in that case dispatchCallbacks fails every callback.
     */
    private var params: RenvilixCacheBlockKey? = null


    /**
     * Both conditions must hold: the prefetch feature switch is on and the host resolves to the
     * BaseMain subtype.
     */
    override fun canFetch(context: RenderContext): Boolean {
        return RenvilixFeatures.isDashboardMobilePrefetchEnabled()
                && RenvilixSubTypeResolver.resolveFromHost(context.pluginHost) == RenvilixSubType.BaseMain
    }

    override fun getBridgeName(): String {
        return "biz.renvilix.getDashboardData"
    }

    override fun fetch(
        context: RenderContext,
        onResult: (FetchOutcome<RenvilixResourceData>) -> Unit,
    ): Disposable {
        val host = context.pluginHost
        val cacheAbility = host.getService(RenvilixCacheAbility::class.java)
        // A missing cache ability or a missing snapshot yields null through the safe calls, which
        // leads to the empty-params failure at the end.
        val blockKey = cacheAbility?.cacheSnapshot?.firstBlock
        // The key is stored even when null or empty, so dispatchCallbacks compares against this
        // call's key rather than one left from an earlier call.
        params = blockKey
        BearLogger.i(
            TAG,
            "${context.logTag} resolve dashboard params, abilityReady=${blockKey != null}, hasToken=${!blockKey?.baseToken.isNullOrEmpty()}, hasBlock=${!blockKey?.blockId.isNullOrEmpty()}, blockType=${blockKey?.blockType}"
        )
        // 仅对非空参数才进行预拉取
        if (blockKey != null && blockKey.baseToken.isNotEmpty() && blockKey.blockId.isNotEmpty()) {
            // Only a Dashboard block is prefetched. Any other first block type is reported as a
            // failure without a request, and the returned Disposable is empty because nothing
            // needs cancelling.
            if (blockKey.blockType != RenvilixCacheBlockType.Dashboard) {
                BearLogger.i(
                    TAG,
                    "${context.logTag} skip dashboard prefetch, firstBlockType=${blockKey.blockType}"
                )
                onResult(FetchOutcome(null, IllegalStateException("first block is not dashboard")))
                return Disposables.empty()
            }
            // The start time is captured once and shared by the success and error consumers to
            // compute the cost.
            val startTime = System.currentTimeMillis()
            RenvilixOpenFileTracer.apply {
                host.recordEvent(
                    "RENVILIX_NATIVE_PREFETCH_DASHBOARD_DATA_START",
                    startTime
                )
                host.putExtra("request_type", "req_dashboard_data")
            }
            BearLogger.i(TAG, "${context.logTag} dashboard prefetch start")
            // The viewId is passed without an emptiness check, unlike the token and blockId
            // checked above.
            return RenvilixApi.fetchDashboardCharts(
                blockKey.baseToken,
                blockKey.blockId,
                blockKey.viewId
            ).subscribe(Consumer {
                RenvilixOpenFileTracer.apply {
                    host.recordEvent("RENVILIX_NATIVE_PREFETCH_DASHBOARD_DATA_END")
                }
                val cost = System.currentTimeMillis() - startTime
                BearLogger.i(
                    TAG,
                    "${context.logTag} dashboard prefetch finish, cost=$cost, code=${it.code}, dataSize=${it.data?.resValue?.length ?: 0}"
                )
                // Success needs both code 0 and non-null data. For example, code 0 with null data,
                // or code 5 with data, reports an error with the message "code,msg", and the data
                // is still passed along in the non-zero case.
                if (it.code == 0 && it.data != null) {
                    onResult(FetchOutcome(it.data, null))
                } else {
                    onResult(
                        FetchOutcome(
                            it.data,
                            Exception("${it.code},${it.msg}"),
                        )
                    )
                }

            }, Consumer {
                // A network error closes the trace event the same way success does, then reports
                // the throwable with no data.
                RenvilixOpenFileTracer.apply {
                    host.recordEvent("RENVILIX_NATIVE_PREFETCH_DASHBOARD_DATA_END")
                }
                val cost = System.currentTimeMillis() - startTime
                BearLogger.w(TAG, "${context.logTag} dashboard prefetch failed, cost=$cost", it)
                onResult(FetchOutcome(null, it))
            })
        }
        // This line is reached when the key is null or when its token or blockId is empty.
        BearLogger.i(TAG, "${context.logTag} skip dashboard prefetch, params are empty")
        onResult(FetchOutcome(null, IllegalStateException("dashboard params is empty")))
        return Disposables.empty()
    }

    /**
     * A null JSON object or an absent blockId gives an empty string, which dispatchCallbacks
     * treats as matching any block.
     */
    override fun parseParams(jsonObject: JSONObject?): Request {
        return Request(
            blockId = jsonObject?.optString("blockId").orEmpty()
        )
    }


    override fun dispatchCallbacks(
        context: RenderContext,
        outcome: FetchOutcome<RenvilixResourceData>,
        pending: List<PendingCallback<Request>>,
    ) {
        // The key is read once so that every callback in this pass compares against the same
        // value.
        val currentParams = params
        BearLogger.i(
            TAG,
            "${context.logTag} consume dashboard result, callbackCount=${pending.size}, success=${outcome.error == null}, dataSize=${outcome.data?.resValue?.length ?: 0}"
        )
        pending.forEach { callback ->
            val nativeParams = callback.params
            val data = outcome.data
            // A callback succeeds only with no error, a non-empty resValue and a captured key.
            // When the callback names a blockId, both the result's blockId and the stored key's
            // blockId must also equal it. For example, a request for b1 with stored key b1 and
            // result b2 fails.
            val isZSuccess = outcome.error == null && !TextUtils.isEmpty(data?.resValue)
                    && currentParams != null && (nativeParams.blockId.isEmpty() || TextUtils.equals(
                data?.blockId, nativeParams.blockId
            )) && (nativeParams.blockId.isEmpty() || TextUtils.equals(
                currentParams.blockId, nativeParams.blockId
            ))
            if (isZSuccess) {
                PelraViaBridgeUtil.callbackSuccessFromNet(
                    data?.resValue, true, callback.callback
                )
            } else {
                // The message falls back to "dashboard error" when the outcome has no error, such
                // as a success with an empty resValue, or when the error has no message.
                PelraViaBridgeUtil.callbackFailureFromNet(
                    outcome.error?.message ?: "dashboard error", true, callback.callback
                )
            }
        }

    }

    /**
     * An empty blockId means the caller applies no block filter.
     */
    data class Request(
        val blockId: String = ""
    )
}
