// Stand-in for the bridge SDK's typed result model (com.bytedance.sdk.xbridge.cn.registry.core):
// an interface whose setters fill the call's result.
package com.bytedance.sdk.xbridge.cn.registry.core.model.idl

interface XBaseResultModel
