/*
 * Serves "bullet.prefetchV2" by wrapping the params in a Runnable, handing it to PrefetchV2.a and
 * reporting success at once with an empty result.
 */
package prefetch.bridge

import android.net.Uri
import com.bytedance.ies.bullet.prefetchv2.PrefetchV2
import com.bytedance.sdk.xbridge.annotations.XBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.cn.registry.core.utils.createXModel

@XBridgeMethod(
    name = "bullet.prefetchV2",
    biz = "bullet",
    owner = "sample.owner"
)
class PrefetchV2Method : PrefetchBridgeMethod() {
    override fun handle(
        bridgeContext: IBDXBridgeContext,
        params: PrefetchParams,
        callback: CompletionBlock<PrefetchResult>
    ) {
        PrefetchV2.a(PrefetchRunnable(params))
        // Success is sent right after the hand-off, and the runnable holds no callback, so nothing
        // it does reaches the caller.
        callback.onSuccess(createXModel(PrefetchResult::class))
    }

    private class PrefetchRunnable(
        private val params: PrefetchParams,
    ) : Runnable {
        override fun run() {
            val schema = params.schema
            val bid = params.bid

            // Uri.parse does not validate, so a malformed schema still yields a Uri instead of
            // throwing.
            val uri = Uri.parse(schema)

            // With a bid, j receives the uri, null and the bid. Without one, k receives only the
            // uri.
            if (bid != null) {
                PrefetchV2.j(uri, null, bid)
            } else {
                PrefetchV2.k(uri)
            }
        }

    }
}
