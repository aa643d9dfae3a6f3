/*
 * Holds the fixed routing data for one authenticated POST call on OPEN_APPCENTER3. The base
 * NetworkRequestConfig consumes these getters, and this class adds no fields, parameters or custom
 * steps of its own.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

class GetBuilderInstancePreviewRequest : NetworkRequestConfig() {

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/GetBuilderInstancePreview"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * Set to true, as for most sibling requests. Changing it alters how this call is
     * authenticated.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
