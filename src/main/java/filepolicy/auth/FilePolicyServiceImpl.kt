/*
 * Routes every legacy file policy entry point through one private check. The check builds an
 * AuthEntity from the document type and token, asks the FilePolicyManager to validate it, and
 * wraps the answer in an AuthResult2. That AuthResult2 keeps the raw result and the manager, so
 * actions can be handled later. The variants that take a callback run the check and invoke the
 * callback before they return, on the calling thread.
 */
package filepolicy.auth

import app.docs2.DocType2
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.CheckPriority
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileAuthResultFrom
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import applock.FilePolicyManager

/**
 * Asks the program's file policy manager (the conditional access of the security module) for each
 * check: the point is the operation, the entity the file (its type's name, its token) in its
 * domain. A point the policies deny comes back as a file policy denial; the cache-first checks may
 * answer from the policies already fetched, the others ask anew.
 */
class FilePolicyServiceImpl(private val manager: FilePolicyManager) : FilePolicyService {

    private fun check(operation: String, domain: FileBizDomain, policyType: Int, token: String?,
                      ignoreCache: Boolean): AuthResult2 {
        // The entity type is the upper-cased name of the DocType2 for policyType. The same entity
        // goes into the policy model, the validation and the PolicyResult, so reports and actions
        // refer to the file that was checked.
        val entity = AuthEntity(DocType2.typeOf(policyType).typeName().uppercase(), token, operation, domain)
        // ignoreSecurityOperate is always true here, while ignoreCache comes from the caller and
        // only checkAsync can make it true.
        val result = manager.validatePolicy(PolicyModel(operation, entity), entity, ValidateConfig(ignoreCache, ignoreSecurityOperate = true))
        // The when covers all three results, so each one maps to a source: ALLOW to none, DENY to
        // the file policy, UNKNOWN to unknown.
        val from = when (result.result) {
            ValidateResult.Result.ALLOW -> FileAuthResultFrom.COME_FROM_NONE
            ValidateResult.Result.DENY -> FileAuthResultFrom.COME_FROM_FILE_POLICY
            ValidateResult.Result.UNKNOWN -> FileAuthResultFrom.COME_FROM_UNKNOWN
        }
        // The denial's actions are carried out by the caller (checkLegacy, or the response's UI action), not
        // by the check itself. An answer the policies can't give (UNKNOWN) does not stop the operation.
        return AuthResult2(result.result != ValidateResult.Result.DENY, from, PolicyResult(result, entity, manager))
    }

    /**
     * Returns the answer only; it carries out none of the policy's actions.
     */
    override fun validateLegacy(operation: String, domain: FileBizDomain, policyType: Int, token: String?): AuthResult2 =
        check(operation, domain, policyType, token, false)

    override fun validateLegacyAsync(operation: String, domain: FileBizDomain, policyType: Int, token: String?,
                                     senderTenantId: Long, callback: ValidateCallback) {
        // The callback has already been called by the time this returns.
        callback.onValidated(check(operation, domain, policyType, token, false))
    }

    /**
     * The caller gets no result back, and only a denial has its actions carried out.
     */
    override fun checkLegacy(operation: String, domain: FileBizDomain, policyType: Int, token: String?) {
        val result = check(operation, domain, policyType, token, false)
        // The safe call skips the step when no PolicyResult is attached; otherwise every action of
        // the answer runs through the manager.
        if (!result.allow) result.result?.handleAction()
    }

    override fun checkAsync(operation: String, domain: FileBizDomain, policyType: Int, token: String?,
                            senderTenantId: Long, ownerUserId: String?, creatorTenantId: String?, isAdd: Boolean,
                            priority: CheckPriority, msgId: String?, chatId: Long?, chatType: Long?,
                            senderUserId: Long?, callback: ValidateCallback) {
        // The priority becomes ignoreCache: for example, CacheFirst gives false, and any other
        // priority gives true.
        callback.onValidated(check(operation, domain, policyType, token, priority != CheckPriority.CacheFirst))
    }

    /**
     * A given scopedFileBizDomain replaces domain in the entity. For example, domain A with scoped
     * domain B is validated under B, and a null scoped domain falls back to A.
     */
    override fun validateSync(operation: String, domain: FileBizDomain, policyType: Int, token: String?,
                              ownerUserId: String?, creatorTenantId: String?, tokenEntityType: Int?, isAdd: Boolean,
                              scopedFileBizDomain: FileBizDomain?, scopedEntityOperate: String?,
                              scopedEntityType: String?): AuthResult2 =
        check(operation, scopedFileBizDomain ?: domain, policyType, token, false)
}
