package permission5

import app.docs2.DocType2
import com.bytedance.ee.bear.drive.biz.permission.handler.PermissionOperation
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityOperate
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityType
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain

/**
 * 权限检查参数
 *
 * @param operation 动作
 * @param operationV2 动作，由 PermissionHelper 映射为文件策略的操作 key
 * @param unableTips 权限检查不通过时的提示信息，-1 时使用默认提示
 * @param mountPoint 实体类型
 * @param token 待检查的实体的 token
 * @param senderTenantID 发送方租户 id
 * @param tokenEntityType 实体小类型
 * @param scopedFileBizDomain PermissionSDK通用参数 FileBizDomain
 * @param scopedEntityOperate PermissionSDK通用参数 EntityOperate
 * @param scopedEntityType PermissionSDK通用参数 EntityType
 */
data class PermissionParam @JvmOverloads constructor(val operation: String = "",
                           val operationV2: PermissionOperation = PermissionOperation.UNKNOWN,
                           val unableTips: Int = -1,
                           var mountPoint: String?,
                           var token: String? = "",
                           val senderTenantID: Long? = -1,
                           val tokenEntityType: DocType2? = null,
                           val scopedFileBizDomain: FileBizDomain? = null,
                           @EntityOperate val scopedEntityOperate: String? = null,
                           @EntityType val scopedEntityType: String? = null,
                           var msgId: String? = null,
                           var fileKey: String? = null,
                           var chatID: Long? = null,
                           var chatType: Long? = null,
                           var senderUserId: Long? = null)
