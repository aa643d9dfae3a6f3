// Stand-in for the bridge SDK's call context (com.bytedance.sdk.xbridge.cn.registry.core): the
// call's id and the objects its page provides, by type.
package com.bytedance.sdk.xbridge.cn.registry.core

interface IBDXBridgeContext {
    fun getCallId(): String

    fun <T> getObject(clazz: Class<T>): T?
}
