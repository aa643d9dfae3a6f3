package rpc.proxy.factory

import com.bytedance.lark.rustclient.api.RustClient
import strategy.ProxyStrategy

/**
 * Makes the proxy of an RPC interface: its SDK and server calls and pushes, bound to [client]
 * when one is given (the user's session), else to the default clients.
 */
object RpcProxies {
    @JvmStatic
    fun <T> create(service: Class<T>, client: RustClient? = null): T {
        val strategies = if (client != null) {
            listOf(SdkCallClientFactory(client), SdkPushClientFactory(client), ServerCallClientFactory(client), ServerPushFactory())
        } else {
            listOf(SdkCallFactory(), SdkPushFactory(), ServerCallFactory(), ServerPushFactory())
        }
        return ProxyStrategy.create(service, strategies)
    }
}
