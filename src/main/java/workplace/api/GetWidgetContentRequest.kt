/*
 * Configures an unauthenticated POST call on a widget API path instead of the workplace prefix.
 * Unlike its siblings, it overrides queryParams to attach device, version, locale and platform
 * details. Those values are read from DelegatingServiceProvider and LocaleUtils each time the
 * property is accessed.
 */
package workplace.api

import app.bridge12.DelegatingServiceProvider
import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig
import com.ss.android.appcenter.business.net.networkv2.base.WPHostManager
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkMethodType
import com.ss.android.appcenter.common.util.LocaleUtils
import brivarix.NetworkStep

class GetWidgetContentRequest : NetworkRequestConfig() {

    /**
     * A new map is built on every read. Device and version entries are added only when their
     * providers are non-null, so the map holds three to five entries, and locale, platform and OS
     * are always present.
     */
    override val queryParams: HashMap<String, String>
        get() = HashMap<String, String>().also { map ->
            DelegatingServiceProvider.getInstance().deviceInfoProvider?.let {
                map["Device-Id"] = it.getDeviceId()
            }
            DelegatingServiceProvider.getInstance().environmentInfo?.let {
                map["Lark-Version"] = it.getAppVersionName()
            }
            // Locale is read at access time, so a language change after construction still shows
            // up in later reads.
            map["Locale"] = LocaleUtils.getCurrentLocale()
            map["Platform"] = "android"
            map["Os"] = "android"
        }

    override val method: WPNetworkMethodType
        get() = WPNetworkMethodType.POST

    override val path: String
        get() = "/lark/widget/api/GetWidgetContent"

    override val domain: WPHostManager.Domain
        get() = WPHostManager.Domain.OPEN_APPCENTER3

    /**
     * The auth interceptor is off for this endpoint. Identification here rests on the query
     * parameters above.
     */
    override val shouldAddAuthInterceptor: Boolean
        get() = false

    override val customInterceptors: List<NetworkStep> ?
        get() = null
}
