/*
 * Points the shared request config at one POST endpoint on the OPEN_APPCENTER3 domain. Every
 * override is a getter that returns a constant, so instances hold no state and are
 * interchangeable.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class AfterClickItemProcessRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/AfterClickItemProcess"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * The base config is asked to add its auth interceptor. No extra steps are supplied below.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
