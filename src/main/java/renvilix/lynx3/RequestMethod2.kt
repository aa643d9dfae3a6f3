package renvilix.lynx3

import com.bytedance.ee.bear.lynx.impl.xbridge.method.network.CcmRequestMethod

/**
 * Bridge method exposed to Lynx as "renvilix.request"; behaviour comes from the base class.
 */
class RequestMethod2 : CcmRequestMethod() {
    override fun getName(): String = "renvilix.request"
}
