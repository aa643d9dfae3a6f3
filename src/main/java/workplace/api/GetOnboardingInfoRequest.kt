/*
 * Configures one authenticated POST endpoint for reading the data under this path. The getters
 * return constants, so building many instances is harmless and they all behave alike.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class GetOnboardingInfoRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/GetOnboardingInfo"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * Uses the shared auth interceptor. The write counterpart, UpdateOnboardingInfoRequest, sets
     * the same flag.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
