/*
 * Describes a GET request, not a POST, to a badge API path outside the workplace prefix, still on
 * OPEN_APPCENTER3. Its getters are constants, and it skips the shared auth interceptor.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

/** 拉取badge配置 */
class PullAppBadgeSettingRequest : NetworkRequestConfig(){
    /**
     * GET is used here, while most sibling configs use POST. Changing it changes how the base
     * config sends the call.
     */
    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.GET

    override val path: String
        get() = "/lark/app_badge/api/PullAppBadgeSetting"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * Auth interceptor disabled. This is one of three configs in this package with the flag set to
     * false.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = false

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
