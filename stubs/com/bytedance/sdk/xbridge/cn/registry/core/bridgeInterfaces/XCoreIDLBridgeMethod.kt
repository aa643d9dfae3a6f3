// Stand-in for the bridge SDK's typed method base
// (com.bytedance.sdk.xbridge.cn.registry.core.bridgeInterfaces): handles a call with its params
// [P] read into the param model, answering through a typed callback with the result model [R].
package com.bytedance.sdk.xbridge.cn.registry.core.bridgeInterfaces

import com.bytedance.sdk.xbridge.cn.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.cn.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.cn.registry.core.model.idl.XBaseResultModel

abstract class XCoreIDLBridgeMethod<P : XBaseParamModel, R : XBaseResultModel> : IDLXBridgeMethod {
    abstract fun handle(bridgeContext: IBDXBridgeContext, params: P, callback: CompletionBlock<R>)
}
