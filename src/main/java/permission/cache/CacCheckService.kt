/*
 * Checks whether a document or chat-file operation is allowed by the compliance file policy and
 * turns the verdict into a PermissionResponse. Both entry points first convert the
 * PermissionRequest into a CacParamEntity. If that entity says no check is needed, they return an
 * allowed response at once. Otherwise checkPermission calls FilePolicyService.validateSync, and
 * afterCheck calls checkAsync with cache-first priority and answers through the callback. Every
 * response carries the shared mUiActionListener, which later reads the stored deny type, the toast
 * text and the raw policy result when the user taps the blocked control.
 */
package permission.cache

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.docs2.DocType2
import app.runtime2.AppContextHolder
import com.bytedance.ee.bear.contract.AccountManager
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BizDomain
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenySource
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenyType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ImPermEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UiStyle
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UiType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UniBaseEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity
import com.bytedance.ee.bear.middleground.permission.permsdkimpl.model.CacParamEntity
import com.bytedance.ee.util.algorithm.StringUtils2
import com.ss.android.lark.security.compliance.api.model.filepolicy.CheckPriority
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileAuthResultFrom
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain
import filepolicy.auth.AuthResult2
import filepolicy.auth.FilePolicyService
import filepolicy.auth.ValidateCallback
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import permcheck.AdminCheckSpi
import permcheck.PermissionCallback
import permcheck.PermissionCallback2
import permission.PermissionFlags

class CacCheckService : PermissionChecker, AdminCheckSpi {
    companion object

    /**
     * Allowed results ignore the source and take the cache client's default. For denials, authz
     * maps to ADMIN, file policy or unknown maps to FILE_STRATEGY, and the DLP and TT sources keep
     * the DEFAULT UI type. Any other enum value is logged and falls back to ADMIN with a disabled
     * UI.
     */
    private fun getDenySource(allow: Boolean, source: FileAuthResultFrom): DenySource {
        if (allow) return getCacheDenySource()
        return when (source) {
            FileAuthResultFrom.COME_FROM_AUTHZ -> DenySource(DenyType.ADMIN, UiType.DISABLED)
            FileAuthResultFrom.COME_FROM_FILE_POLICY,
            FileAuthResultFrom.COME_FROM_UNKNOWN -> DenySource(DenyType.FILE_STRATEGY, UiType.DISABLED)
            FileAuthResultFrom.COME_FROM_DLP_CONTENT_SENSITIVE -> DenySource(DenyType.DLP_SENSATIVE, UiType.DEFAULT)
            FileAuthResultFrom.COME_FROM_DLP_CONTENT_DETECTING -> DenySource(DenyType.DLP_DETECTING, UiType.DEFAULT)
            FileAuthResultFrom.COME_FROM_TT_BLOCK -> DenySource(DenyType.TT_BLOCK, UiType.DEFAULT)
            else -> {
                BearLogger.warn(getLogTag(), "getDenySource error type")
                return DenySource(DenyType.ADMIN, UiType.DISABLED)
            }
        }
    }

    /**
     * Passes this service to CacheRequestClient, which supplies the DenySource used for every
     * allowed response.
     */
    fun getCacheDenySource():DenySource = CacheRequestClient.getDefaultDenySource(this)

    /**
     * A null token becomes an empty string before the message lookup.
     */
    private fun getDenyMessage(token: String?, operation: String, errorCode: Int): String {
        val token = token ?: ""
        return PermissionSdkUtils.getErrorMessage(token, operation, errorCode)
    }

    /**
     * No uiStyle or policy result is set here, so a tap on such a response only reports the click
     * and logs in the listener.
     */
    private fun createAllowedResponse():PermissionResponse {
        val denySource= getCacheDenySource()
        return PermissionResponse(denySource, true, mUiActionListener).apply {
            serviceIdentifyKey = getIdentify()
        }
    }

    /**
     * Used only by the async path. Allowed results still keep the raw result, the operation and
     * the request, so the listener can report the user operation. Denied ones also get a uiStyle
     * and the param entity.
     */
    private fun buildResponse(request: PermissionRequest, result: AuthResult2, paramEntity: CacParamEntity): PermissionResponse {
        if (result.allow) {
            return createAllowedResponse().apply {
                secSdkResult = result.result
                operation = paramEntity.operation
                cacheReqRequest = request
            }
        } else {
            // Passes false because only the denied branch reaches here, so the authFrom mapping is
            // always used.
            val source = getDenySource(false, result.authFrom)
            return PermissionResponse(source, false, mUiActionListener).apply {
                serviceIdentifyKey = getIdentify()
                uiStyle = buildUiStyle(source, paramEntity)
                sdkCacheEntity = paramEntity
                secSdkResult = result.result
                cacheReqRequest = request
                operation = paramEntity.operation
            }
        }
    }

    /**
     * Only DLP_DETECTING, DLP_SENSATIVE and TT_BLOCK produce a style. Every other deny type
     * returns null, and the listener then shows no message-based toast.
     */
    private fun buildUiStyle(denySource: DenySource, it: CacParamEntity): UiStyle? {
        var style: UiStyle? = null
        // Tenant of the signed-in account, resolved through Koin on each call.
        val accMgr = KoinJavaComponent.get<AccountManager>(AccountManager::class.java)
        val tenantId = accMgr.account.tenantId

        // The request counts as cross-tenant only when both ids are non-empty and they differ. For
        // example, creator "t1" with account "t2" gives true, while an empty creator id gives
        // false.
        val isCrossTenant =
            if (TextUtils.isEmpty(it.creatorTenantId) || TextUtils.isEmpty(tenantId)) false
            else TextUtils.equals(it.creatorTenantId, tenantId).not()

        when (denySource.denyType) {
            // For example, a cross-tenant DLP_DETECTING denial passes 900099002 to getDenyMessage,
            // and a same-tenant one passes 900099001.
            DenyType.DLP_DETECTING -> {
                style = UiStyle(getDenyMessage(it.token,
                        it.operation, if (isCrossTenant) 900099002 else 900099001))
            }
            DenyType.DLP_SENSATIVE -> {
                style = UiStyle(getDenyMessage(it.token,
                        it.operation, if (isCrossTenant) 900099004 else 900099003))
            }
            // TT_BLOCK uses one fixed code whatever the tenant relation.
            DenyType.TT_BLOCK -> {
                style = UiStyle(getDenyMessage(it.token,
                        it.operation, -900099004))
            }
            else -> {
            }
        }
        return style
    }

    /**
     * The result becomes the boolean argument of CacParamEntity. UPLOAD, VIEW and
     * ATTACHMENT_UPLOAD are mapped by buildParamEntity but are not listed here, so they yield
     * false.
     */
    private fun isSensitiveOperation(op: String): Boolean {
        return when (op) {
            "DOWNLOAD", "CONTENT_COPY", "SAVE", "FILE_EXTERNAL_SHARE", "OTHER_APP",
            "ATTACHMENT_DOWNLOAD", "CREATE_COPY", "EXPORT" -> true
            else -> false
        }
    }

    /**
     * Returns CacParamEntity(false), meaning no policy call, in two cases: when flag 8 is not set
     * for the scene and operation, or when the operation has no mapping below. Every other request
     * is checked.
     */
    private fun buildParamEntity(request: PermissionRequest): CacParamEntity {
        BearLogger.info(getLogTag(), "paramInit $request")
        if (!PermissionFlags.hasPermission(request.sceneKey, request.operation, 8)) {
            BearLogger.info(getLogTag(), "paramInit pass ${request.sceneKey}")
            return CacParamEntity(false)
        }
        val token = request.baseEntity.token
        // A missing document type is sent as -1.
        val type = request.baseEntity.type?.code ?: -1
        // A request without a domain is treated as CCM before it is mapped.
        val domain = getFileBizDomain(request)
        val isSensitive = isSensitiveOperation(request.operation)
        // Maps the SDK operation to the compliance point key
        val operation: String = when (request.operation) {
            "UPLOAD" -> if (BizDomain.FileBizDomainIM == request.baseEntity.domain) "IM_MSG_FILE_UPLOAD" else "CCM_FILE_UPLOAD"
            "DOWNLOAD" -> if (BizDomain.FileBizDomainIM == request.baseEntity.domain) "IM_MSG_FILE_DOWNLOAD" else "CCM_FILE_DOWNLOAD"
            "CONTENT_COPY" -> if (BizDomain.FileBizDomainIM == request.baseEntity.domain) "IM_MSG_FILE_COPY" else "CCM_CONTENT_COPY"
            "VIEW" -> if (request.baseEntity.type == DocType2.FILE || request.baseEntity.type == DocType2.DRIVE_FILE) "CCM_FILE_PREVIEW" else "CCM_CONTENT_PREVIEW"
            "FILE_EXTERNAL_SHARE" -> "CCM_OPEN_EXTERNAL_ACCESS"
            "ATTACHMENT_UPLOAD" -> "CCM_ATTACHMENT_UPLOAD"
            "SAVE", "OTHER_APP" -> if (BizDomain.FileBizDomainIM == request.baseEntity.domain) "IM_MSG_FILE_DOWNLOAD" else "CCM_FILE_DOWNLOAD"
            "ATTACHMENT_DOWNLOAD" -> "CCM_ATTACHMENT_DOWNLOAD"
            "CREATE_COPY" -> "CCM_CREATE_COPY"
            "EXPORT" -> "CCM_EXPORT"
            else -> return CacParamEntity(false)
        }
        // Only ImPermEntity supplies a sender tenant. Every other entity sends 0.
        val uid = (request.baseEntity as? ImPermEntity)?.senderTenantId ?: 0L

        val entity: CacParamEntity
        // The two branches differ only in the boolean and in the defaults for entities that are
        // not UniBaseEntity. The sensitive branch passes nulls, and the other branch passes "", ""
        // and -1.
        if (isSensitive) {
            BearLogger.info(getLogTag(),
                    "handled token1=${StringUtils2.hash(token)}, op=$operation,domain=$domain, type=$type")
            // UniBaseEntity adds the owner, the creator tenant, the token entity type code and the
            // scoped domain, operation and type.
            if (request.baseEntity is UniBaseEntity) {
                val it = request.baseEntity as UniBaseEntity
                entity = CacParamEntity(token, type, operation, domain,
                        uid, it.ownerUserId, it.creatorTenantId,
                        it.tokenEntityType?.code, true,
                        it.scopedFileBizDomain, it.scopedEntityOperate, it.scopedEntityType)
            } else {
                entity = CacParamEntity(token, type, operation, domain,
                        uid, null, null, null, true)
            }
        } else {
            BearLogger.info(getLogTag(),
                    "handled token2=${StringUtils2.hash(token)}, op=$operation,domain=$domain, type=$type")
            if (request.baseEntity is UniBaseEntity) {
                val it = request.baseEntity as UniBaseEntity
                entity = CacParamEntity(token, type, operation, domain,
                        uid, it.ownerUserId, it.creatorTenantId,
                        it.tokenEntityType?.code, false,
                        it.scopedFileBizDomain, it.scopedEntityOperate, it.scopedEntityType)
            } else {
                entity = CacParamEntity(token, type, operation,
                        domain, uid, "", "", -1, false)
            }
        }
        (request.baseEntity as? ImPermEntity)?.let { it ->
            entity.msgId = it.msgId
            entity.chatID = it.chatID
            entity.chatType = it.chatType
            entity.senderUserId = it.senderUserId
        }
        // The IM fields copied above are forwarded by afterCheck to checkAsync. The validateSync
        // call in checkPermission does not take them.
        return entity
    }

    /**
     * A null domain defaults to CCM before PermissionSdkUtils maps it to the compliance
     * FileBizDomain.
     */
    private fun getFileBizDomain(request: PermissionRequest): FileBizDomain =
            PermissionSdkUtils.mapBizDomain(request.baseEntity.domain
                    ?: BizDomain.FileBizDomainCCM)

    /**
     * Shared by every response this service builds. On a tap it reports the click, then reports
     * the user operation on the raw result if there is one, and then acts on the deny type.
     */
    private val mUiActionListener = object : PermissionCallback2 {
        override fun onUiAction(context: Context, response: PermissionResponse) {
            PermissionSdkUtils.reportClickResult(response)
            BearLogger.info("SecurityCheckService",
                    "handleUIAction click ${response.operation}, cache=${response.secSdkResult != null}, allow=${response.allow}")
            response.secSdkResult?.reportUserOperate()
            // Allowed responses, and any response without a denySource, are only logged.
            if (!response.allow && response.denySource != null) {
                when (response.denySource?.denyType) {
                    DenyType.FILE_STRATEGY -> {
                        // File-strategy denials hand control to the policy result's own
                        // handleAction.
                        response.secSdkResult?.handleAction()
                    }
                    DenyType.ADMIN -> {
                        val application = AppContextHolder.application
                        // Admin denials always show the same fixed string, with no per-request
                        // text.
                        Toast.showFailureText(context, R.string.CreationMobile_ECM_AdminDisableToast)
                    }
                    DenyType.TT_BLOCK, DenyType.DLP_DETECTING, DenyType.DLP_SENSATIVE -> {
                        val msg = response.uiStyle?.toastMsg ?: ""
                        // No toast appears when uiStyle is null or its text is empty.
                        if (TextUtils.isEmpty(msg)) return
                        val application = AppContextHolder.application
                        Toast.showFailureText(context, msg)
                    }
                    else -> {
                    }
                }
            } else {
                BearLogger.info(getLogTag(),
                        "handleUIAction ${response.allow}, ${response.denySource}")
            }

        }
    }

    /**
     * Stored as serviceIdentifyKey on every response this service builds.
     */
    override fun getIdentify(): String {
        return "CacCheckService"
    }
    fun getLogTag():String {
       return "CacCheckService-PermissionSDK"
    }
    /**
     * The callback fires once: directly with an allowed response when no check is needed, or later
     * from onValidated. Unlike checkPermission, this path has no copy-authorization escape.
     */
    @SuppressLint("CheckResult")
    override fun afterCheck(request: PermissionRequest, entity: UserPermissionEntity?, callback: PermissionCallback) {
        val paramEntity = buildParamEntity(request)
        val it = paramEntity
        if (!it.shouldCheck) {
            callback.onResult(createAllowedResponse())
        } else {
            val filePolicyProxy = KoinJavaComponent.get<FilePolicyService>(FilePolicyService::class.java)
            filePolicyProxy.checkAsync(it.operation, it.domain, it.type, it.token,
                    it.senderTenantId, it.ownerUserId, it.creatorTenantId, true,
                    CheckPriority.CacheFirst,
                    it.msgId, it.chatID, it.chatType,
                    it.senderUserId,
                    object : ValidateCallback {
                        override fun onValidated(result: AuthResult2) {
                            BearLogger.info(getLogTag(), "asyncExecute $result")
                            // paramEntity is captured so that buildResponse can compute the
                            // uiStyle and attach the entity to the response.
                            callback.onResult(buildResponse(request, result, paramEntity))
                        }
                    }
            )
        }
    }

    /**
     * Blocks on validateSync. Requests needing no check, and copies that
     * PermissionSdkUtils.isCopyAuthorized accepts for this request and user entity, return an
     * allowed response without calling the policy service.
     */
    override fun checkPermission(request: PermissionRequest, entity: UserPermissionEntity?): PermissionResponse {
        val paramEntity = buildParamEntity(request)
        val it = paramEntity
        if (!it.shouldCheck) {
            return createAllowedResponse()
        }

        if (PermissionSdkUtils.isCopyAuthorized(request, entity)) {
            BearLogger.info("SecurityCheckService", "Escaped operation" + request.operation)
            return createAllowedResponse()
        }

        val filePolicyProxy = KoinJavaComponent.get<FilePolicyService>(FilePolicyService::class.java)
        val result = filePolicyProxy.validateSync(it.operation, it.domain,
                it.type, it.token,
                it.ownerUserId, it.creatorTenantId, it.tokenEntityType, it.isAdd,
                it.scopedFileBizDomain, it.scopedEntityOperate, it.scopedEntityType)
        // When result.allow is true this returns the cache default deny source, whatever authFrom
        // says.
        val source = getDenySource(result.allow, result.authFrom)

        return PermissionResponse(source, result.allow, mUiActionListener).apply {
            // uiStyle is set here as in buildResponse, so the TT_BLOCK/DLP branches of the listener
            // have toast text for both sync and async denials.
            uiStyle = buildUiStyle(source, it)
            sdkCacheEntity = it
            secSdkResult = result.result
            operation = it.operation
            // The request and the operation are kept so that the listener's click reporting sees
            // the same data as on the async path.
            cacheReqRequest = request
            serviceIdentifyKey = getIdentify()
        }
    }
}
