/*
 * Serves as the ProxyStrategy for SdkPush methods without a RustClient, wrapping each reflected
 * method in an SdkPushProxyMethod built from the method alone.
 */
package rpc.proxy.factory

import com.norriren.cybetra.core.proxymethod.ProxyMethod
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkPush
import com.norriren.cybetra.impl.sdkimpl.proxymethod.SdkPushProxyMethod
import strategy.ProxyStrategy
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * @description sdk push 事件处理的代理方法
 */
internal class SdkPushFactory : ProxyStrategy() {

    /**
     * Same annotation key as SdkPushClientFactory.
     */
    override val annotationClass: KClass<out Annotation> = SdkPush::class

    override fun createProxyMethod(method: Method): ProxyMethod {
        return SdkPushProxyMethod(method)
    }
}
