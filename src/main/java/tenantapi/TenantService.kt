/*
 * Declares what a tenant-scoped service exposes: the tenant id, a big-B user flag, generic
 * callback binders and HTTP clients, chat config, and a FeatureToggleManager.
 */
package tenantapi

import app.settings.kv.FeatureToggleManager
import com.ss.vc.network.biz.base.VCBizBinder
import com.ss.vc.network.biz.base.VCBizHttpClient
import chatconfig.ChatConfig

interface TenantService {
    val tenantId: String

    val isBigBUser: Boolean

    fun <RESULT> getCallback(): VCBizBinder<RESULT>

    fun <RESULT> getRequest(): VCBizHttpClient<RESULT>

    fun getConfig(): ChatConfig

    fun getSecretService(): FeatureToggleManager
}
