/*
 * Serves as the ProxyStrategy for methods marked with ServerPush, wrapping each reflected method
 * in a ServerPushProxyMethod built from the method alone, with no RustClient.
 */
package rpc.proxy.factory

import com.norriren.cybetra.core.proxymethod.ProxyMethod
import com.norriren.cybetra.impl.serverimpl.annotation.ServerPush
import com.norriren.cybetra.impl.serverimpl.proxymethod.ServerPushProxyMethod
import strategy.ProxyStrategy
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * @description server Push 事件处理
 */
internal class ServerPushFactory : ProxyStrategy() {

    override val annotationClass: KClass<out Annotation> = ServerPush::class

    /**
     * Constructs a new proxy on every call.
     */
    override fun createProxyMethod(method: Method): ProxyMethod {
        return ServerPushProxyMethod(method)
    }
}
