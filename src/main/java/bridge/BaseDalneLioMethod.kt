/*
 * Both lookups go through provideContext, so each returns null when the page registered nothing of
 * that type, and callers have to handle a missing service or context.
 */
package bridge

import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.sdk.xbridge.cn.registry.core.IBDXBridgeContext

/**
 * The tables' Lynx bridge methods: the services their page provides are found by type with
 * [getBridgeService]; the call's bridge context, when the page gave one, with [getBridgeContext].
 */
abstract class BaseDalneLioMethod : XCoreBridgeMethod() {
    fun <T> getBridgeService(clazz: Class<T>): T? = provideContext(clazz)

    fun getBridgeContext(): IBDXBridgeContext? = provideContext(IBDXBridgeContext::class.java)
}
