/*
 * Serves as the ProxyStrategy for SdkCall methods without any RustClient, so each reflected method
 * becomes an SdkCallProxyMethod built from the method alone.
 */
package rpc.proxy.factory

import com.norriren.cybetra.core.proxymethod.ProxyMethod
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkCall
import com.norriren.cybetra.impl.sdkimpl.proxymethod.SdkCallProxyMethod
import strategy.ProxyStrategy
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * @description 接口型 sdk 处理请求生成代理方法
 */
internal class SdkCallFactory : ProxyStrategy() {

    /**
     * Same annotation key as SdkCallClientFactory.
     */
    override val annotationClass: KClass<out Annotation> = SdkCall::class

    override fun createProxyMethod(method: Method): ProxyMethod {
        return SdkCallProxyMethod(method)
    }
}
