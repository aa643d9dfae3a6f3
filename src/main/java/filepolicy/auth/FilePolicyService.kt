package filepolicy.auth

import com.ss.android.lark.security.compliance.api.model.filepolicy.CheckPriority
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityOperate
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityType
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain

/**
 * The documents' file policy checks: whether an operation (a policy point such as
 * "CCM_FILE_DOWNLOAD") may be done on a file of a type and business domain. The legacy checks take
 * the point and the file alone; [checkAsync] and [validateSync] take the file's owner and scope too.
 */
interface FilePolicyService {
    fun validateLegacy(@EntityOperate operation: String, domain: FileBizDomain, policyType: Int, token: String?): AuthResult2

    fun validateLegacyAsync(@EntityOperate operation: String, domain: FileBizDomain, policyType: Int, token: String?,
                            senderTenantId: Long, callback: ValidateCallback)

    /** Checks like [validateLegacy] and, when denied, carries out what the policy decided (its dialog). */
    fun checkLegacy(@EntityOperate operation: String, domain: FileBizDomain, policyType: Int, token: String?)

    fun checkAsync(@EntityOperate operation: String, domain: FileBizDomain, policyType: Int, token: String?,
                   senderTenantId: Long, ownerUserId: String?, creatorTenantId: String?, isAdd: Boolean,
                   priority: CheckPriority, msgId: String?, chatId: Long?, chatType: Long?, senderUserId: Long?,
                   callback: ValidateCallback)

    fun validateSync(@EntityOperate operation: String, domain: FileBizDomain, policyType: Int, token: String?,
                     ownerUserId: String?, creatorTenantId: String?, tokenEntityType: Int?, isAdd: Boolean,
                     scopedFileBizDomain: FileBizDomain?, @EntityOperate scopedEntityOperate: String?,
                     @EntityType scopedEntityType: String?): AuthResult2
}
