/*
 * Describes one POST endpoint for the base request config: the method, path, domain, auth flag and
 * a null custom step list. All of them are constant getters with no state.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class GetItemInfoByAppIdRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/GetItemInfoByAppId"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * The auth interceptor is requested. Turning this off would make the request go out without
     * the shared auth step.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
