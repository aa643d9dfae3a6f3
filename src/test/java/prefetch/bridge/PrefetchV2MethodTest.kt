/*
 * Calls PrefetchV2Method.handle with a bridge context that has a call id but supplies no objects,
 * and a completion block that records which callback fires. The list holds exactly one success
 * right after handle returns, so the answer comes synchronously and failure is never called.
 */
package prefetch.bridge

import com.bytedance.sdk.xbridge.cn.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.cn.registry.core.utils.createXModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefetchV2MethodTest {
    // Job: "bullet.prefetchV2" is a private method that hands the prefetch off and answers
    // success at once, with no values.
    @Test
    fun prefetchAnswersSuccessAtOnce() {
        val method = PrefetchV2Method()
        assertEquals("bullet.prefetchV2", method.name)
        assertEquals(IDLXBridgeMethod.Access.PRIVATE, method.access)
        // createXModel builds typed params from a plain map that holds a schema and a bid.
        val params = createXModel(PrefetchBridgeMethod.PrefetchParams::class, mutableMapOf("schema" to "https://example.invalid/page?bid=1", "bid" to "docs"))
        val answers = ArrayList<String>()
        method.handle(object : IBDXBridgeContext {
            override fun getCallId() = "call-1"
            override fun <T> getObject(clazz: Class<T>): T? = null
        }, params, object : CompletionBlock<PrefetchBridgeMethod.PrefetchResult> {
            override fun onSuccess(result: PrefetchBridgeMethod.PrefetchResult, msg: String) { answers.add("success") }
            override fun onFailure(code: Int, msg: String, data: PrefetchBridgeMethod.PrefetchResult?) { answers.add("failure $code") }
        })
        assertEquals(listOf("success"), answers)
    }
}
