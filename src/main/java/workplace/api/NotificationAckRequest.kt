/*
 * Configures the authenticated POST endpoint that acknowledges notifications. It sits under the
 * operating sub-path and pairs with NotificationsRequest, which fetches them over the same domain
 * and method.
 */
package workplace.api

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

/** 运营通知确认 */
class NotificationAckRequest : NetworkRequestConfig(){

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/workplace/api/operating/notification/ack"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * Auth interceptor enabled, matching NotificationsRequest. Both calls in the notification pair
     * should keep the same setting.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = true

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
