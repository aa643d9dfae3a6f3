/*
 * Describes one fixed network endpoint by overriding the base request config with constant
 * getters: POST to the UpdateCommonItem API path on the OPEN_APPCENTER3 domain. The getters keep
 * no state and return identical values on each read.
 */
package workplace.commonitem

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class UpdateCommonItemRequest() : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    /**
     * Only this path differs from the add and delete configs; method, domain, auth flag and
     * interceptors match.
     */
    override val path: String
        get() = "/lark/workplace/api/UpdateCommonItem"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep>?
        get() = null
}
