/*
 * Declares the shared contract for the "bullet.prefetchV2" bridge call. A subclass supplies only
 * handle, while this base fixes the call name, the private access level, the parameter model read
 * from the incoming message and an empty result model.
 */
package prefetch.bridge

import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeMethodName
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeModelExtension
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeParamField
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeParamModel
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgePermission
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeResultModel
import com.bytedance.sdk.xbridge.cn.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseResultModel

abstract class PrefetchBridgeMethod :
    XCoreIDLBridgeMethod<PrefetchBridgeMethod.PrefetchParams, PrefetchBridgeMethod.PrefetchResult>() {
    @XBridgeMethodName(name = "bullet.prefetchV2", params = ["schema", "bid"])
    override val name: String = "bullet.prefetchV2"

    /**
     * The annotation restates the same PRIVATE level that the property below returns.
     */
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PRIVATE

    @XBridgeParamModel
    interface PrefetchParams : XBaseParamModel {
        /**
         * Marked required, while bid is optional and reads as null when the "bid" key is absent.
         */
        @get:XBridgeParamField(isGetter = true, keyPath = "schema", required = true)
        val schema: String

        @get:XBridgeParamField(isGetter = true, keyPath = "bid", required = false)
        val bid: String?
    }

    /**
     * Has no fields, so a caller learns only whether the call succeeded.
     */
    @XBridgeResultModel
    interface PrefetchResult : XBaseResultModel

    companion object {

        /**
         * Static map exposed to the bridge model through XBridgeModelExtension, holding one string
         * entry.
         */
        @JvmStatic
        @XBridgeModelExtension
        private val modelExtension = mapOf(
            "TicketID" to "26912"
        )
    }
}
