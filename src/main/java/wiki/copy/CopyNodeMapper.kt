/*
 * Turns a destination parent token into a wiki copy request. RxJava's flatMap hands each token to
 * apply, which calls copyNode, and the returned publisher emits the copied TreeNode. The source
 * space, source token and destination space come from the init params, and the title is the one
 * the caller computed.
 */
package wiki.copy

import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.CopyNodePuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import app.docs2.DocType2
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class CopyNodeMapper(
        private val service: NetService,
        private val initData: WikiCopy2WikiVMInitParams,
        private val thisText: String
) : Function<String?, Publisher<out TreeNode>> {

    @Throws(Exception::class)
    override fun apply(t: String): Publisher<out TreeNode> {
        return copyNode(t)
    }

    fun copyNode(destParentToken: String?): Publisher<out TreeNode> {
        return EldeVikApi.copyNode(service)
                .fetch(
                        CopyNodePuller.Params(
                                srcSpaceId = initData.srcSpaceId,
                                srcToken = initData.srcToken,
                                destSpaceId = initData.destSpaceId,
                                destParentToken = destParentToken,
                                title = thisText,
                                asyncRequest = initData.srcObjType == DocType2.ASYNC_COPY.getValue()
                        )
                )
    }
}
