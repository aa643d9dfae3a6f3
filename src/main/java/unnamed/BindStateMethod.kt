/*
 * Declares, for the XBridge registry, the contract of a private bridge method called
 * x.getBindState, leaving the actual handling to a subclass. A caller sends a numeric
 * accountAuthType and gets back a result carrying one nullable isBind flag. The result model reads
 * and writes that flag under the same key. The name, params and results lists in the annotations
 * must stay in step with the keys declared on the model interfaces.
 */
package unnamed

import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.DefaultType
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeDefaultValue
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeMethodName
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeModelExtension
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeParamField
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeParamModel
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgePermission
import com.bytedance.sdk.xbridge.cn.registry.core.annotation.XBridgeResultModel
import com.bytedance.sdk.xbridge.cn.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseResultModel

abstract class BindStateMethod : XCoreIDLBridgeMethod<BindStateMethod.BindStateParams, BindStateMethod.BindStateResult>() {
    @XBridgeMethodName(
        name = "x.getBindState",
        params = ["accountAuthType"],
        results = ["isBind"]
    )
    override val name: String = "x.getBindState"

    @XBridgePermission(permission = IDLXBridgeMethod.Access.PRIVATE)
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PRIVATE

    @XBridgeParamModel
    interface BindStateParams : XBaseParamModel {
        /**
         * The value is read from the accountAuthType key and is declared with an integer default
         * of 1.
         */
        @XBridgeParamField(
            keyPath = "accountAuthType",
            isGetter = true,
            required = true,
            defaultValue = XBridgeDefaultValue(intValue = 1, type = DefaultType.INT)
        )
        /**
         * The return type is Number rather than Int, so the handler must convert it itself, for
         * example with toInt().
         */
        fun getAccountAuthType(): Number
    }

    @XBridgeResultModel
    interface BindStateResult : XBaseResultModel {

        @XBridgeParamField(
            keyPath = "isBind",
            isGetter = true,
            required = true
        )
        /**
         * The getter and the setter below share the isBind key. Both use a nullable Boolean, so an
         * unset flag reads back as null.
         */
        fun isBind(): Boolean?

        @XBridgeParamField(
            keyPath = "isBind",
            isGetter = false,
            required = true
        )
        fun setBind(value: Boolean?)
    }

    companion object {
        @XBridgeModelExtension
        val extensionMetaInfo: Map<String, Any> = mapOf(
            "TicketID" to "39326"
        )
    }
}
