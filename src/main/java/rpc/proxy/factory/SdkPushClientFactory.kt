/*
 * Serves as the ProxyStrategy for methods marked with SdkPush, wrapping each reflected method in
 * an SdkPushJobProxyMethod bound to the RustClient given at construction.
 */
package rpc.proxy.factory

import com.bytedance.lark.rustclient.api.RustClient
import com.norriren.cybetra.core.proxymethod.ProxyMethod
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkPush
import com.norriren.cybetra.impl.sdkimpl.proxymethod.SdkPushJobProxyMethod
import strategy.ProxyStrategy
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * @description 通过 RustClient 构建 sdk push 事件代理方法
 */
internal class SdkPushClientFactory(
    private val client: RustClient
) : ProxyStrategy() {

    override val annotationClass: KClass<out Annotation> = SdkPush::class

    /**
     * Each call builds a new proxy, and all of them reuse the same client.
     */
    override fun createProxyMethod(method: Method): ProxyMethod {
        return SdkPushJobProxyMethod(client, method)
    }
}
