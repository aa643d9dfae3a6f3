package tenant

import app.usercomponent.UserComponent
import org.koin.java.KoinJavaComponent

/**
 * Whether a meeting shows the external-tenant tag: tags show for a signed-in user with a tenant,
 * on a meeting that spans several tenants or whose one tenant is not the user's.
 */
class TenantChecker private constructor() {

    private fun currentTenantId(): String? =
        KoinJavaComponent.getOrNull<UserComponent>(UserComponent::class.java)
            ?.getPassportService()?.getUser()?.tenantId

    fun isExternalTagEnabled(): Boolean = !currentTenantId().isNullOrEmpty()

    fun shouldShowExternalTag(containsMultipleTenant: Boolean, sameTenantId: String?): Boolean {
        if (containsMultipleTenant) return true
        return !sameTenantId.isNullOrEmpty() && sameTenantId != currentTenantId()
    }

    companion object {
        @JvmField
        val instance = TenantChecker()
    }
}
