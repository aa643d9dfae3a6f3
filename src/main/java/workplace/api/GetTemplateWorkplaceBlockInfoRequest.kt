/*
 * Defines routing for one authenticated POST call on the OPEN_APPCENTER3 domain. All overrides are
 * constant getters, and any request payload has to be supplied elsewhere, because this class
 * declares none.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class GetTemplateWorkplaceBlockInfoRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/GetTemplateWorkplaceBlockInfo"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * The auth interceptor is requested. The preview and home variants of this template API use
     * the same setting.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
