/*
 * Serves as the ProxyStrategy for methods marked with SdkCall, turning each reflected method into
 * an SdkRequestProxyMethod that holds the RustClient given at construction.
 */
package rpc.proxy.factory

import com.bytedance.lark.rustclient.api.RustClient
import com.norriren.cybetra.core.proxymethod.ProxyMethod
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkCall
import com.norriren.cybetra.impl.sdkimpl.proxymethod.SdkRequestProxyMethod
import strategy.ProxyStrategy
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * @description 通过 RustClient 为 SdkCall 接口构建 sdk 请求代理方法
 */
internal class SdkCallClientFactory(
    private val client: RustClient
) : ProxyStrategy() {

    override val annotationClass: KClass<out Annotation> = SdkCall::class

    /**
     * Constructs a fresh proxy on every call, while every proxy shares the one client.
     */
    override fun createProxyMethod(method: Method): ProxyMethod {
        return SdkRequestProxyMethod(client, method)
    }
}
