/*
 * Defines one authenticated POST endpoint for the base request config. Each value is recomputed on
 * access but never changes, so one instance can be reused or a new one built per call.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class AsyncInstallAppsRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/AsyncInstallApps"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * This endpoint relies on the shared auth interceptor. The custom step list stays null.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
