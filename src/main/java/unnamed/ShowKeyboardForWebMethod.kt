/*
 * Declares the web bridge method "x.showKeyBoardForWeb" with private access, leaving the actual
 * handling to subclasses. The access level and the name are each given twice with the same value:
 * once as an overridden property and once in an annotation the bridge framework reads. The param
 * and result models are empty marker interfaces, so the call declares no fields of its own in
 * either direction.
 */
package unnamed

import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeMethodName
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeModelExtension
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeParamModel
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgePermission
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeResultModel
import com.bytedance.sdk.xbridge.cn.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseResultModel

abstract class ShowKeyboardForWebMethod :
    XCoreIDLBridgeMethod<ShowKeyboardForWebMethod.ParamModel, ShowKeyboardForWebMethod.ResultModel>() {

    /**
     * 默认[IDLXBridgeMethod.Access]类型
     */
    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PRIVATE

    /**
     * 方法名
     */
    @XBridgeMethodName(name = "x.showKeyBoardForWeb", params = [""])
    override val name: String = "x.showKeyBoardForWeb"

    /**
     * 请求参数model
     */
    @XBridgeParamModel
    interface ParamModel : XBaseParamModel

    /**
     * 返回值model
     */
    @XBridgeResultModel
    interface ResultModel : XBaseResultModel

    companion object {
        /**
         * Metadata map marked as a model extension for the bridge framework. It is private, so
         * nothing in this class reads it directly.
         */
        @XBridgeModelExtension
        private val extensionMetaInfo: Map<String, Any> = mapOf(
            "TicketID" to "39572"
        )
    }
}
