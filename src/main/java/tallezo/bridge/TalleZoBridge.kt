/*
 * Declares a bridge keyed by dataId strings: invoke returns a ComponentInvokeResult through
 * InvokeCallback, while subscribe delivers DocComponentBizEvent objects through BizEventCallback.
 */
package tallezo.bridge

import com.bytedance.ee.bear.doccomponent.api.entity.ComponentInvokeResult
import com.bytedance.ee.bear.doccomponent.api.entity.DocComponentBizEvent
import java.io.Serializable

interface TalleZoBridge {
    /**
     * params may be null, and its out-projected value type accepts a map of any Serializable
     * subtype.
     */
    fun invoke(dataId: String, params: MutableMap<String, out Serializable>?, call: InvokeCallback)
    fun subscribe(dataId: String, callback: BizEventCallback)
    fun unregister(dataId: String)
    fun addFilter(filter: EventFilter2)

    interface InvokeCallback {
        fun onResult(result: ComponentInvokeResult)
    }

    interface BizEventCallback {
        fun onEvent(event: DocComponentBizEvent)
    }
}
