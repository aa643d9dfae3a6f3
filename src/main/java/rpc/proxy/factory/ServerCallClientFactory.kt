/*
 * Serves as the ProxyStrategy for methods marked with ServerCall, wrapping each reflected method
 * in a ServerRequestProxyMethod bound to the RustClient given at construction.
 */
package rpc.proxy.factory

import com.bytedance.lark.rustclient.api.RustClient
import com.norriren.cybetra.core.proxymethod.ProxyMethod
import com.norriren.cybetra.impl.serverimpl.annotation.ServerCall
import com.norriren.cybetra.impl.serverimpl.proxymethod.ServerRequestProxyMethod
import strategy.ProxyStrategy
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * @description 通过 RustClient 构建向 server 发请求的代理方法
 */
internal class ServerCallClientFactory(
    private val client: RustClient
) : ProxyStrategy() {

    override val annotationClass: KClass<out Annotation> = ServerCall::class

    /**
     * Builds a new proxy per call, and the single client is shared among all of them.
     */
    override fun createProxyMethod(method: Method): ProxyMethod {
        return ServerRequestProxyMethod(client, method)
    }
}
