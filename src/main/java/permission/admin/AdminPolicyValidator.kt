package permission.admin

import com.bytedance.ee.bear.contract.drive.BizDomainMapper
import filepolicy.auth.FilePolicyService

/**
 * The admin's policy on sharing a document outside the tenant, as the file policies hold it (the
 * "open external access" point).
 */
class AdminPolicyValidator(private val filePolicyService: FilePolicyService) {
    fun validatePermission(type: Int, token: String): Boolean =
        filePolicyService.validateLegacy(EXTERNAL_ACCESS_POINT, BizDomainMapper.toFileBizDomain(null), type, token).allow

    companion object {
        private const val EXTERNAL_ACCESS_POINT = "CCM_OPEN_EXTERNAL_ACCESS"
    }
}
