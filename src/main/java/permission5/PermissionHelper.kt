/*
 * Checks whether an operation on a file entity is allowed, going either through the permission SDK
 * handler or the legacy FilePolicyService, depending on whether SharePermissionModule's config
 * reports the SDK as enabled. On the SDK path, PermissionParam fields go through buildEntity and
 * are wrapped in a PermissionRequest. PermissionErrorHandler then runs that request either
 * blocking or with a callback. Response UI is given the caller's Context, or the application
 * context when none is given. On the legacy path, a denied AuthResult2 goes to handleAuthResult,
 * which picks a toast or FilePolicyService.checkLegacy by where the denial came from. The async
 * entry shows a loading toast first, and both async callbacks cancel it before notifying the
 * ResponseListener.
 */
package permission5

import android.content.Context
import android.text.TextUtils
import app.docs2.DocType2
import app.runtime2.AppContextHolder
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.drive.BizDomainMapper
import com.bytedance.ee.bear.contract.drive.sdk.entity.open.BaseOpenEntity
import com.bytedance.ee.bear.contract.drive.sdk.entity.open.OpenTypes
import com.bytedance.ee.bear.drive.R
import com.bytedance.ee.bear.drive.biz.permission.handler.PermissionOperation
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BaseEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BizDomain
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ImPermEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UniBaseEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityOperate
import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityType
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileAuthResultFrom
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain
import filepolicy.auth.AuthResult2
import filepolicy.auth.FilePolicyService
import filepolicy.auth.ValidateCallback
import org.koin.java.KoinJavaComponent
import settings.SharePermissionModule
import permissionsdk.BizDomainService
import permissionsdk.PermissionCallback
import permissionsdk.PermissionErrorHandler

/**
 * 权限检查工具
 */
object PermissionHelper {

    /**
     * Adapts an SDK PermissionCallback to a ResponseListener: it cancels the loading toast shown
     * by checkPermissionWithLoading, lets the response's own callback run its UI, then forwards
     * the same response to the listener.
     */
    class ResponseCallback(private val mContext: Context?, private val mListener: ResponseListener) : PermissionCallback {
        override fun onResponse(response: PermissionResponse) {
            Toast.cancelLoading()
            // The caller's context is preferred over the application context; if both are null,
            // the !! throws NullPointerException before the listener is called.
            response.callback.handleResponse((mContext ?: AppContextHolder.application)!!, response)
            mListener.onPermissionResult(response)
        }
    }

    /* 生成 BaseEntity */
    private fun buildEntity(mountPoint: String?,
                            token: String?,
                            op: String?,
                            senderTenantId: Long?,
                            uniOperation: String?,
                            tokenEntityType: DocType2?,
                            scopedFileBizDomain: FileBizDomain?,
                            @EntityOperate scopedEntityOperate: String?,
                            @EntityType scopedEntityType: String?,
                            msgId: String? = null,
                            chatId: Long? = null,
                            chatType: Long? = null,
                            senderUserId: Long? = null): BaseEntity {
        // Only the exact mountPoint "im_file" builds an ImPermEntity carrying sender, message and
        // chat ids, and on that path op, uniOperation and the scoped fields are dropped. Every
        // other value, including null, builds a UniBaseEntity that keeps op, uniOperation and the
        // scoped fields but drops the sender and chat ids.
        return if (mountPoint == "im_file") {
            ImPermEntity(token,
                         BizDomainMapper.toPolicyTypeByName(mountPoint),
                         BizDomainMapper.toBizDomainByType(mountPoint),
                         "",
                         senderUserId,
                         senderTenantId,
                         msgId = msgId,
                         chatId = chatId,
                         chatType = chatType)
        } else {
            UniBaseEntity(token,
                          BizDomainMapper.toPolicyTypeByName(mountPoint),
                          BizDomainMapper.toBizDomainByType(mountPoint),
                          op,
                          uniOperation,
                          tokenEntityType,
                          scopedFileBizDomain,
                          scopedEntityOperate,
                          scopedEntityType
            )
        }
    }

    /* 通过请求权限平台获取权限，此方法不会进行权限的管控处理，由调用方根据返回值处理 */
    fun requestPermissionAsync(param: PermissionParam,
                               op: String?,
                               uniOperation: String?,
                               callback: PermissionCallback) {
        // Returns at once, and the result arrives later through callback. The null second argument
        // is the slot where requestDocPermission passes a UserPermissionEntity. The request's
        // operation is param.operation; param.operationV2 plays no part on this path.
        KoinJavaComponent.get<PermissionErrorHandler>(PermissionErrorHandler::class.java).requestAsync(
                PermissionRequest(buildEntity(param.mountPoint,
                                              param.token,
                                              op,
                                              param.senderTenantID,
                                              uniOperation,
                                              param.tokenEntityType,
                                              param.scopedFileBizDomain,
                                              param.scopedEntityOperate,
                                              param.scopedEntityType,
                                              msgId = param.msgId,
                                              chatId = param.chatID,
                                              chatType = param.chatType,
                                              senderUserId = param.senderUserId),
                                  param.operation),
                null,
                callback
        )
    }

    /* 展示 loading 后检查权限，结果回调给 listener */
    fun checkPermissionWithLoading(param: PermissionParam,
                                   context: Context?,
                                   listener: ResponseListener) {
        // The loading toast is shown before the branch, so each branch's callback must cancel it;
        // ResponseCallback and ResultCallback2 both call Toast.cancelLoading first.
        Toast.showLoading(AppContextHolder.application,
                          AppContextHolder.application.getString(R.string.Doc_Facade_Loading))
        if (KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java)
                    .getConfig().isPermissionSdkEnabled()) {
            // op and uniOperation are passed as empty strings, so the entity carries no SDK op for
            // this check.
            requestPermissionAsync(param, "", "", ResponseCallback(context, listener))
        } else {
            // The legacy async path always validates the download action name for the mountPoint,
            // whatever param.operationV2 is. A null senderTenantID becomes -1, which matches
            // PermissionParam's default.
            KoinJavaComponent.get<FilePolicyService>(FilePolicyService::class.java)
                    .validateLegacyAsync(BizDomainMapper.downloadActionName(param.mountPoint),
                                         BizDomainMapper.toFileBizDomain(param.mountPoint),
                                         BizDomainMapper.policyCodeOf(param.mountPoint),
                                         param.token,
                                         param.senderTenantID ?: -1,
                                         ResultCallback2(param, listener))
        }
    }

    /**
     * EXPORT reuses DOWNLOAD's key, and CREATE_COPY gets a fixed key that does not depend on
     * mountPoint. Any other operation yields "". For example, a param left at the default
     * PermissionOperation.UNKNOWN sends "" as the action key to validateLegacy in checkAllowed.
     */
    private fun mapOperationToKey(op: PermissionOperation, param: PermissionParam): String {
        return when (op) {
            PermissionOperation.DOWNLOAD -> BizDomainMapper.downloadActionName(param.mountPoint)
            PermissionOperation.COPY -> BizDomainMapper.copyActionName(param.mountPoint)
            PermissionOperation.EXPORT -> BizDomainMapper.downloadActionName(param.mountPoint)
            PermissionOperation.UPLOAD -> BizDomainMapper.uploadActionName(param.mountPoint)
            PermissionOperation.CREATE_COPY -> "CCM_CREATE_COPY"
            else -> ""
        }
    }

    /**
     * Callback for the legacy async check. The listener gets a default PermissionResponse in which
     * only allow is copied from AuthResult2, so no other legacy result data reaches it. On denial,
     * handleAuthResult runs before the listener, using the key mapped from operationV2 rather than
     * the download action that was validated.
     */
    class ResultCallback2(private val param: PermissionParam,
                          private val listener: ResponseListener) : ValidateCallback {
        override fun onValidated(result: AuthResult2) {
            Toast.cancelLoading()
            val response = PermissionResponse.createDefault()
            if (!result.allow) {
                handleAuthResult(result, param.unableTips, mapOperationToKey(param.operationV2, param), param)
            }
            response.allow = result.allow
            listener.onPermissionResult(response)
        }
    }

    /**
     * Turns a raw server error code into an error response typed as a FILE entity and lets that
     * response's callback show any error UI. It returns hasHandledUiAction, so a caller can skip
     * its own error display when this is true.
     */
    fun handleServerError(code: Int, uniOperation: String, token: String?, context: Context?): Boolean {
        val response = KoinJavaComponent.get<PermissionErrorHandler>(PermissionErrorHandler::class.java)
                .buildErrorResponse(token, DocType2.FILE.value, uniOperation,
                   NetService.ServerErrorException(code, "", "", ""))
        response.callback.handleError((context ?: AppContextHolder.application)!!, response)
        return response.hasHandledUiAction
    }

    /**
     * Blocking request. A mountPoint that is neither null nor "" decides the biz domain; otherwise
     * tokenType decides it. The policy type always comes from tokenType, even when mountPoint is
     * set.
     */
    fun requestDomainPermission(op: String, mountPoint: String?, tokenType: Int, token: String?): PermissionResponse {
        val bizType = if (!TextUtils.isEmpty(mountPoint)) {
            BizDomainMapper.toBizDomainByType(mountPoint)
        } else {
            BizDomainMapper.toBizDomain(tokenType)
        }
        val baseEntity = BaseEntity(token,
                                    BizDomainMapper.toPolicyType(tokenType),
                                    bizType,
                                    "")
        return KoinJavaComponent.get<PermissionErrorHandler>(PermissionErrorHandler::class.java).request(PermissionRequest(baseEntity, op), null)
    }

    fun buildPermissionResponse(operation: String,
                                mountPoint: String?,
                                token: String?,
                                op: String?,
                                uniOperation: String?): PermissionResponse {
        // op and uniOperation are passed through as given, including null, rather than falling
        // back to fetchPermissionResponse's "" defaults; the four type and scope arguments are
        // null.
        return fetchPermissionResponse(operation, mountPoint, token, op, uniOperation, null, null, null, null)
    }

    /* 获取权限服务的检查结果 */
    fun fetchPermissionResponse(operation: String,
                                mountPoint: String?,
                                token: String?,
                                op: String? = "",
                                uniOperation: String? = "",
                                tokenEntityType: DocType2? = null,
                                scopedFileBizDomain: FileBizDomain? = null,
                                @EntityOperate scopedEntityOperate: String? = null,
                                @EntityType scopedEntityType: String? = null): PermissionResponse {
        // Blocking request with no UI handling, so the caller interprets the response. The sender
        // tenant is fixed at -1 and no message or chat ids are passed, so an "im_file" entity
        // built here carries only the token, mapped types and -1.
        return KoinJavaComponent.get<PermissionErrorHandler>(PermissionErrorHandler::class.java)
                .request(PermissionRequest(buildEntity(mountPoint,
                                                       token,
                                                       op,
                                                       -1,
                                                       uniOperation,
                                                       tokenEntityType,
                                                       scopedFileBizDomain,
                                                       scopedEntityOperate,
                                                       scopedEntityType), operation), null)
    }

    /* 权限检查 */
    fun checkAllowed(param: PermissionParam): Boolean {
        // Neither branch shows UI. The SDK branch lets BizDomainService judge the response. The
        // legacy branch maps operationV2 to a key and returns validateLegacy's allow, so sender,
        // message and chat fields of param are not used in either branch.
        return if (KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java)
                        .getConfig().isPermissionSdkEnabled()) {
            val response = fetchPermissionResponse(
                    param.operation, param.mountPoint, param.token, "", "", param.tokenEntityType, param.scopedFileBizDomain,
                    param.scopedEntityOperate, param.scopedEntityType
            )
            KoinJavaComponent.get<BizDomainService>(BizDomainService::class.java).isAllowed(response)
        } else {
            return KoinJavaComponent.get<FilePolicyService>(FilePolicyService::class.java)
                    .validateLegacy(mapOperationToKey(param.operationV2, param),
                                    BizDomainMapper.toFileBizDomain(param.mountPoint),
                                    BizDomainMapper.policyCodeOf(param.mountPoint),
                                    param.token).allow
        }
    }

    /* 权限检查，有弹窗等 */
    fun checkPermissionWithCallback(operation: String,
                                    mountPoint: String?,
                                    token: String?,
                                    context: Context?,
                                    op: String? = "",
                                    uniOperation: String? = "",
                                    tokenEntityType: DocType2? = null,
                                    scopedFileBizDomain: FileBizDomain? = null,
                                    @EntityOperate scopedEntityOperate: String? = null,
                                    @EntityType scopedEntityType: String? = null): Boolean {
        // Same blocking request as fetchPermissionResponse, but the response's callback handles UI
        // such as dialogs or toasts before allow is returned. The result is read from
        // response.allow directly, not through BizDomainService.isAllowed as checkAllowed does.
        val permissionResponse = KoinJavaComponent.get<PermissionErrorHandler>(PermissionErrorHandler::class.java)
                .request(PermissionRequest(buildEntity(mountPoint,
                                                       token,
                                                       op,
                                                       -1,
                                                       uniOperation,
                                                       tokenEntityType,
                                                       scopedFileBizDomain,
                                                       scopedEntityOperate,
                                                       scopedEntityType), operation), null)
        permissionResponse.callback.handleResponse((context ?: AppContextHolder.application)!!, permissionResponse)
        return permissionResponse.allow
    }

    /* 权限检查，有弹窗等 */
    fun checkAndHandle(param: PermissionParam, context: Context?): Boolean {
        // Works like checkAllowed, but reacts to a denial with UI: the SDK branch goes through
        // checkPermissionWithCallback. The legacy branch shows UI only when allow is false, and
        // returns the same allow value that validateLegacy produced.
        return if (KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java)
                        .getConfig().isPermissionSdkEnabled()) {
            checkPermissionWithCallback(
                    param.operation,
                    param.mountPoint,
                    param.token,
                    context ?: AppContextHolder.application,
                    "",
                    "",
                    param.tokenEntityType, param.scopedFileBizDomain,
                    param.scopedEntityOperate,
                    param.scopedEntityType
            )
        } else {
            val authResult = KoinJavaComponent.get<FilePolicyService>(FilePolicyService::class.java)
                    .validateLegacy(mapOperationToKey(param.operationV2, param),
                                    BizDomainMapper.toFileBizDomain(param.mountPoint),
                                    BizDomainMapper.policyCodeOf(param.mountPoint),
                                    param.token)
            if (!authResult.allow) {
                handleAuthResult(authResult, param.unableTips, mapOperationToKey(param.operationV2, param), param)
            }
            return authResult.allow
        }
    }

    /* 携带文档权限请求鉴权 */
    fun requestDocPermission(token: String?, entityOperation: String, docPermission: DocPermission): PermissionResponse {
        // The entity is fixed to DocType2.FILE and the CCM file biz domain, whatever the token
        // refers to. The caller's DocPermission travels as its permissionCode inside a
        // UserPermissionEntity, next to the request.
        val baseEntity = BaseEntity(token,
                                    DocType2.FILE,
                                    BizDomain.FileBizDomainCCM,
                                    "")
        return KoinJavaComponent.get<PermissionErrorHandler>(PermissionErrorHandler::class.java)
                .request(PermissionRequest(baseEntity,
                                           entityOperation), UserPermissionEntity(docPermission.permissionCode(), null))
    }

    /* 处理权限检查结果 */
    fun handleAuthResult(authResult: AuthResult2, noPermissionTips: Int, @EntityOperate entityOperation: String, param: PermissionParam) {
        // Both callers in this file reach this only with allow false. COME_FROM_AUTHZ shows a
        // toast: the admin-disabled string when noPermissionTips is -1 (PermissionParam's default
        // unableTips), otherwise the caller's string resource. COME_FROM_FILE_POLICY hands the
        // operation key to FilePolicyService.checkLegacy. Any other origin shows nothing.
        when (authResult.authFrom) {
            FileAuthResultFrom.COME_FROM_AUTHZ -> {
                if (noPermissionTips == -1) {
                    Toast.showText(AppContextHolder.application, R.string.CreationMobile_ECM_AdminDisableToast)
                } else {
                    Toast.showText(AppContextHolder.application, noPermissionTips)
                }
            }
            FileAuthResultFrom.COME_FROM_FILE_POLICY -> {
                KoinJavaComponent.get<FilePolicyService>(FilePolicyService::class.java)
                        .checkLegacy(entityOperation,
                                     BizDomainMapper.toFileBizDomain(param.mountPoint),
                                     BizDomainMapper.policyCodeOf(param.mountPoint),
                                     param.token)
            }
            else -> {
            }
        }
    }

    /**
     * Leaves the decision entirely to OpenTypes.isOpenTypeThree on the entity's bizType; a null
     * entity passes null into that check.
     */
    fun isOpenEntityAllowed(entity: BaseOpenEntity?): Boolean {
        return OpenTypes.isOpenTypeThree(entity?.bizType)
    }
}
