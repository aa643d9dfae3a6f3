/*
 * Configures one POST endpoint on OPEN_APPCENTER3 that, unlike most workplace requests here,
 * leaves out the shared auth interceptor. Every getter returns a constant, so the class is
 * stateless.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class ShareBlockItemByMessageCardRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/ShareBlockItemByMessageCard"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * False here, so the auth interceptor is not added. It is one of the few configs in this
     * package without it.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = false

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
