/*
 * Logs which service asked, by its class's simple name, then returns PermissionSdkUtils' default
 * deny source.
 */
package permission.cache

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenySource
import log3.BearLogger

/** What the check services share: the deny source of a response that denies nothing. */
object CacheRequestClient {
    @JvmStatic
    fun defaultDenySource(service: Any): DenySource {
        BearLogger.infoTagged("CacheRequestClient", "defaultDenySource ${service.javaClass.simpleName}")
        return PermissionSdkUtils.defaultDenySource()
    }

    /**
     * Calls defaultDenySource, so this name logs as well.
     */
    @JvmStatic
    fun getDefaultDenySource(service: Any): DenySource = defaultDenySource(service)
}
