/*
 * Supplies constant routing for one authenticated POST request on the OPEN_APPCENTER3 domain. It
 * declares no query parameters or body of its own, only what the base config reads.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class GetMultiTypeTemplatesRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/GetMultiTypeTemplates"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    override val shouldAddAuthInterceptor: Boolean
        get() = true

    /**
     * Null here means this request adds no NetworkStep of its own on top of the default pipeline.
     */
    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
