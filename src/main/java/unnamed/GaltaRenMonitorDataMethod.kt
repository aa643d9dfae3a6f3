/*
 * Declares, for the XBridge registry, a private bridge method called x.getGaltaRenMonitorData as
 * an abstract contract that a subclass implements. A caller may pass an optional list of strings
 * under resInfoExtensions. The handler answers with a single map stored under data, which the
 * result model exposes through a getter and setter sharing that key. The params and results lists
 * in @XBridgeMethodName name the same keys as the interface annotations and must change with them.
 */
package unnamed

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

/**
 * AnnieX监控数据获取方法，用于获取AnnieX相关的监控数据
 */
abstract class GaltaRenMonitorDataMethod : XCoreIDLBridgeMethod<GaltaRenMonitorDataMethod.GaltaRenMonitorDataParams, GaltaRenMonitorDataMethod.GaltaRenMonitorDataResult>() {

    @XBridgeMethodName(
        name = "x.getGaltaRenMonitorData",
        params = ["resInfoExtensions"],
        results = ["data"]
    )
    override val name: String = "x.getGaltaRenMonitorData"

    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PRIVATE

    /**
     * 参数模型
     */
    @XBridgeParamModel
    interface GaltaRenMonitorDataParams : XBaseParamModel {

        /**
         * This parameter is optional, so the getter returns null when the caller omits it.
         * primitiveClassType gives the list's element type, which the JVM erases from List<String>
         * at runtime.
         */
        @XBridgeParamField(
            keyPath = "resInfoExtensions",
            isGetter = true,
            required = false,
            primitiveClassType = String::class
        )
        fun getResInfoExtensions(): List<String>?
    }
    
    /**
     * 结果模型
     */
    @XBridgeResultModel
    interface GaltaRenMonitorDataResult : XBaseResultModel {
        /**
         * The data key is required and its type is non-null, so a handler must set a map, even an
         * empty one, before returning.
         */
        @XBridgeParamField(
            keyPath = "data",
            isGetter = true,
            required = true
        )
        fun getData(): Map<String, Any>
        
        @XBridgeParamField(
            keyPath = "data",
            isGetter = false,
            required = true
        )
        fun setData(value: Map<String, Any>)
    }

    companion object {
        @XBridgeModelExtension
        private val extensionMetaInfo: Map<String, Any> = mapOf(
            "TicketID" to "40141"
        )
    }
}
