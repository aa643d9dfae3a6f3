/*
 * Configures an authenticated POST call whose path sits directly under the domain, without the
 * workplace API prefix the other requests use. Its getters are constants, and it also declares a
 * companion object that has no members.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

/**
 * 同步客户端鉴权接口
 */
class SyncClientAuthRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/SyncClientAuth"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * The auth interceptor is requested even for this auth-sync endpoint, so the call goes through
     * the shared auth step.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep> ?
        get() = null

    companion object
}
