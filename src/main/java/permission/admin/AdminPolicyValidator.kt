/*
 * Decides external sharing in two stages. AdminPolicyStore first refuses any type or token in its
 * own disabled sets, then defers to the file policy service when one is set.
 */
package permission.admin

import com.bytedance.ee.bear.contract.drive.BizDomainMapper
import filepolicy.auth.FilePolicyService

/**
 * The tenant admin's policy on sharing files outside the tenant: [validatePermission] answers
 * whether a document of the given type code and token may be shared.
 */
interface AdminPolicyValidator {
    fun validatePermission(type: Int, token: String): Boolean
}

/**
 * The policy as the admin settings handed to it: the type codes and the tokens whose external
 * share the admin disabled. What they allow is then asked of the file policies (the "open
 * external access" point) when a [filePolicyService] is given; with neither, every share is allowed.
 */
class AdminPolicyStore(private val filePolicyService: FilePolicyService? = null) : AdminPolicyValidator {
    /**
     * These sets are public and mutable: callers fill them, and each check reads them as they
     * stand at that moment.
     */
    val disabledTypes: MutableSet<Int> = mutableSetOf()
    val disabledTokens: MutableSet<String> = mutableSetOf()

    override fun validatePermission(type: Int, token: String): Boolean {
        // A disabled type refuses every token: with 2 in disabledTypes, type 2 is refused whatever
        // the token.
        if (type in disabledTypes || token in disabledTokens) return false
        val service = filePolicyService ?: return true
        return service.validateLegacy(EXTERNAL_ACCESS_POINT, BizDomainMapper.toFileBizDomain(null), type, token).allow
    }

    companion object {
        const val EXTERNAL_ACCESS_POINT = "CCM_OPEN_EXTERNAL_ACCESS"
    }
}
