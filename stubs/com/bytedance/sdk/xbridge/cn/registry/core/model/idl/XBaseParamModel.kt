// Stand-in for the bridge SDK's typed param model (com.bytedance.sdk.xbridge.cn.registry.core):
// an interface whose getters read the call's params.
package com.bytedance.sdk.xbridge.cn.registry.core.model.idl

interface XBaseParamModel
