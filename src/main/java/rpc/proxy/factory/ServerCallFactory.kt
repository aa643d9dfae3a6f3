/*
 * Serves as the ProxyStrategy for ServerCall methods without a RustClient, wrapping each reflected
 * method in a ServerCallProxyMethod built from the method alone.
 */
package rpc.proxy.factory

import com.norriren.cybetra.core.proxymethod.ProxyMethod
import com.norriren.cybetra.impl.serverimpl.annotation.ServerCall
import com.norriren.cybetra.impl.serverimpl.proxymethod.ServerCallProxyMethod
import strategy.ProxyStrategy
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * @description server 接口型请求处理的代理方法
 */
internal class ServerCallFactory : ProxyStrategy() {

    /**
     * Same annotation key as ServerCallClientFactory.
     */
    override val annotationClass: KClass<out Annotation> = ServerCall::class

    override fun createProxyMethod(method: Method): ProxyMethod {
        return ServerCallProxyMethod(method)
    }
}
