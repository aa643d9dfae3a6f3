package workplace.commonitem

import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import brivarix.NetworkStep

/**
 * POST request config for adding a common item on the OPEN_APPCENTER3 domain, sent with the auth
 * interceptor.
 */
class AddCommonItemRequest() : NetworkRequestConfig() {
    override fun getMethod(): WPNetworkMethodType {
        return WPNetworkMethodType.POST
    }

    override fun getPath(): String {
        return "/lark/workplace/api/AddCommonItem"
    }

    override fun getDomain(): WPHostManager.Domain {
        return WPHostManager.Domain.OPEN_APPCENTER3
    }

    override fun shouldAddAuthInterceptor(): Boolean {
        return true
    }

    /**
     * Null means no custom interceptors are added for this request.
     */
    override fun getCustomInterceptors(): MutableList<NetworkStep>? {
        return null
    }
}
