// Stand-in for the bridge SDK's typed result callback (com.bytedance.sdk.xbridge.cn.registry.core).
package com.bytedance.sdk.xbridge.cn.registry.core.model.idl

interface CompletionBlock<R : XBaseResultModel> {
    fun onSuccess(result: R, msg: String = "")

    fun onFailure(code: Int, msg: String, data: R? = null)
}
