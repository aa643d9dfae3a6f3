/*
 * Prefetches the client variables of a BaseMain document over the network and answers the bridge
 * callbacks that requested them. fetch reads the first block of the cache snapshot into the shared
 * params field, requests the data with that block's token, block, view and record ids, and reports
 * the result through onResult. dispatchCallbacks later reads the same field and answers each
 * pending callback with success or failure. So dispatchCallbacks depends on params having been set
 * by the latest fetch. It delivers data only to callbacks whose token, and any block or view they
 * gave, match both the payload and those params.
 */
package renvilix.clientvars

import android.text.TextUtils
import app.renvilix.cache.RenvilixCacheBlockKey
import pelravia.PelraViaBridgeUtil
import com.bytedance.ee.bear.renvilix.chameleon.RenvilixOpenFileTracer
import com.bytedance.ee.bear.renvilix.chameleon.RenvilixSubType
import com.bytedance.ee.bear.renvilix.chameleon.RenvilixSubTypeResolver
import com.bytedance.ee.bear.renvilix.chameleon.render.AbsBaseNetDataFetcher
import com.bytedance.ee.bear.renvilix.chameleon.render.cache.RenvilixCacheAbility
import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.preload.net.RenvilixApi
import com.bytedance.ee.bear.contract.Result
import com.bytedance.ee.bear.document.render.node.RenderContext
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import log3.BearLogger
import org.json.JSONObject
import web.BridgeCallback

class BaseMainClientVarsFetcher : AbsBaseNetDataFetcher<RenvilixResourceData, BaseMainClientVarsFetcher.Request>() {
    data class Request(
        val token: String = "",
        val blockId: String = "",
        val viewId: String = "",
        val isNet: Boolean = true
    )

    private var params: RenvilixCacheBlockKey? = null

    override fun getBridgeName(): String {
        return "biz.renvilix.getClientVars"
    }

    /**
     * A null object yields empty strings and isNet true. With a non-null object that lacks isNet,
     * optBoolean returns false, so the `?: true` default applies only when the whole object is
     * null.
     */
    override fun parseParams(params: JSONObject?): Request {
        return Request(
            token = params?.optString("token").orEmpty(),
            blockId = params?.optString("blockId").orEmpty(),
            viewId = params?.optString("viewId").orEmpty(),
            isNet = params?.optBoolean("isNet") ?: true
        )
    }

    /**
     * A non-network request is answered with a failure at once and refused. Any other request is
     * accepted only if it carries a callback to answer later.
     */
    override fun validateCallback(context: RenderContext, params: Request, callback: BridgeCallback?): Boolean {
        if (!params.isNet) {
            BearLogger.infoTagged(TAG, "${context.logTag} reject non-network clientVars callback")
            PelraViaBridgeUtil.callbackFailureFromNet("", false, callback)
            return false
        }
        return callback != null
    }

    /**
     * Fetching is limited to hosts whose resolved subtype is BaseMain.
     */
    override fun canFetch(context: RenderContext): Boolean {
        return RenvilixSubTypeResolver.resolveFromHost(context.pluginHost) == RenvilixSubType.BaseMain
    }

    override fun fetch(context: RenderContext, onResult: (FetchOutcome<RenvilixResourceData>) -> Unit): Disposable {
        val pluginHost = context.pluginHost
        val ability = pluginHost.getAbility(RenvilixCacheAbility::class.java)
        val snapshot = ability?.getCacheSnapshot()
        // This field is shared with dispatchCallbacks, which compares callback tokens against it.
        // It becomes null when the ability, the snapshot or its first block is missing.
        params = snapshot?.getFirstBlock()
        BearLogger.infoTagged(
            TAG,
            "${context.logTag} resolve clientVars params, " +
                "abilityReady=${params != null}, hasToken=${params?.baseToken?.isNotEmpty() == true}, " +
                "hasBlock=${params?.blockId?.isNotEmpty() == true}, hasView=${params?.viewId?.isNotEmpty() == true}, " +
                "blockType=${params?.blockType}"
        )
        // Without a base token there is nothing to request. An error outcome is reported
        // synchronously, and an empty Disposable is returned so the caller still has something to
        // dispose.
        if (params == null || params!!.baseToken.isEmpty()) {
            BearLogger.infoTagged(TAG, "${context.logTag} skip clientVars prefetch, params are empty")
            onResult(FetchOutcome(null, IllegalStateException("clientVars params is empty")))
            return Disposables.empty()
        }

        // startTime feeds the cost figure in both the success log and the error log.
        val startTime = System.currentTimeMillis()
        RenvilixOpenFileTracer.recordEvent(pluginHost, TRACE_PREFETCH_CLIENTVARS_START, startTime)
        RenvilixOpenFileTracer.putExtra(pluginHost, "request_type", "req_clientvar")
        BearLogger.infoTagged(TAG, "${context.logTag} clientVars prefetch start")

        // The subscription's Disposable is returned so that the caller can cancel the request in
        // flight.
        return RenvilixApi.ClientVarsApi.fetchClientVars(
            params!!.baseToken,
            params!!.blockId,
            params!!.viewId,
            params!!.recordId
        ).subscribe(
            Consumer<Result<RenvilixResourceData>> { result ->
                RenvilixOpenFileTracer.recordEvent(pluginHost, TRACE_PREFETCH_CLIENTVARS_END)
                BearLogger.infoTagged(
                    TAG,
                    "${context.logTag} clientVars prefetch finish, cost=${System.currentTimeMillis() - startTime}, " +
                        "code=${result.code}, dataSize=${result.data?.resValue?.length ?: 0}"
                )
                // Only code 0 with non-null data counts as success. Otherwise any data is still
                // passed on, with an error built as "code,msg"; for example, code 5 and msg "busy"
                // give "5,busy".
                if (result.code == 0 && result.data != null) {
                    onResult(FetchOutcome(result.data, null))
                } else {
                    onResult(FetchOutcome(result.data, Exception("${result.code},${result.msg}")))
                }
            },
            Consumer<Throwable> { error ->
                RenvilixOpenFileTracer.recordEvent(pluginHost, TRACE_PREFETCH_CLIENTVARS_END)
                BearLogger.warnTaggedWithThrowable(TAG, "${context.logTag} clientVars prefetch failed, cost=${System.currentTimeMillis() - startTime}", error)
                // A thrown error carries no data, so every pending callback ends up in the failure
                // branch.
                onResult(FetchOutcome(null, error))
            }
        )
    }

    override fun dispatchCallbacks(context: RenderContext, outcome: FetchOutcome<RenvilixResourceData>, callbacks: List<PendingCallback<Request>>) {
        // A local copy lets the whole loop see one value of the mutable field.
        val consumeParams = params
        BearLogger.infoTagged(
            TAG,
            "${context.logTag} consume clientVars result, callbackCount=${callbacks.size}, " +
                "success=${outcome.error == null}, dataSize=${outcome.data?.resValue?.length ?: 0}"
        )
        for (callback in callbacks) {
            val payloadData = outcome.data
            // Deliver the data only when it matches the requested token, block and view
            val hitCache = outcome.error == null &&
                consumeParams != null &&
                !TextUtils.isEmpty(payloadData?.resValue) &&
                TextUtils.equals(payloadData?.baseToken, callback.params.token) &&
                TextUtils.equals(consumeParams!!.baseToken, callback.params.token) &&
                (callback.params.blockId.isEmpty() || TextUtils.equals(payloadData?.blockId, callback.params.blockId)) &&
                (callback.params.viewId.isEmpty() || TextUtils.equals(payloadData?.viewId, callback.params.viewId))
            // Example: a callback with token "t", blockId "" and viewId "v" matches a successful
            // payload only if its token is "t" and its view is "v", params also has token "t", and
            // resValue is non-empty. Any blockId is accepted because the callback gave none.
            if (hitCache) {
                PelraViaBridgeUtil.callbackSuccessFromNet(payloadData?.resValue, true, callback.callback)
            } else {
                // A successful fetch that fails the match has no error, so that callback gets a
                // failure with an empty message.
                PelraViaBridgeUtil.callbackFailureFromNet(outcome.error?.message ?: "", true, callback.callback)
            }
        }
    }

    companion object {
        private const val TAG = "BaseMainClientVarsFetcher"
        /**
         * The START and END events bracket each prefetch in the open-file trace. END is recorded
         * on both the result path and the error path.
         */
        private const val TRACE_PREFETCH_CLIENTVARS_START = "RENVILIX_NATIVE_PREFETCH_CLIENTVARS_START"
        private const val TRACE_PREFETCH_CLIENTVARS_END = "RENVILIX_NATIVE_PREFETCH_CLIENTVARS_END"
    }
}
