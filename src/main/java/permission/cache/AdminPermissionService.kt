/*
 * Decides whether an admin policy blocks a permission request. checkPermission first turns the
 * request into an AdminParamEntity through buildParamEntity. Only requests that pass the
 * PermissionFlags check and have the operation "FILE_EXTERNAL_SHARE" reach AdminPolicyValidator,
 * which is fetched from Koin. All other requests are allowed at once. Every response shares one
 * callback, which reports taps through PermissionSdkUtils and shows a failure toast only for
 * denied responses.
 */
package permission.cache

import android.content.Context
import app.docs2.DocType2
import app.runtime2.AppContextHolder
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenySource
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenyType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UiType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity
import com.bytedance.ee.bear.middleground.permission.permsdkimpl.model.AdminParamEntity
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import permission.PermissionFlags
import permission.admin.AdminPolicyValidator
import permission.spi.AdminCheckSpi
import permission.spi.PermissionCallback
import permission.spi.PermissionCallback2

/**
 * 管理员权限检查服务
 */
class AdminPermissionService : PermissionChecker, AdminCheckSpi {

    /**
     * The entity argument is not read. Example: operation "FILE_EXTERNAL_SHARE" with the flag
     * check passing gives permissionType 13; if the validator then returns false, the result is an
     * ADMIN/DISABLED denial. The early allow path does not attach the request, so click reports
     * for it fall back to a blank request.
     */
    override fun checkPermission(request: PermissionRequest, entity: UserPermissionEntity?): PermissionResponse {
        BearLogger.infoTagged(logTag, "execute")
        // build参数
        val paramEntity = buildParamEntity(request)
        if (!paramEntity.shouldCheck) {
            return createAllowResponse()
        }
        BearLogger.infoTagged(logTag, "permissionType=${paramEntity.permissionType}")
        // Starts as true, so any permissionType other than 13 is allowed without calling the
        // validator.
        var canEdit = true
        if (paramEntity.permissionType == 13) {
            canEdit = KoinJavaComponent.get<AdminPolicyValidator>(AdminPolicyValidator::class.java)
                .validatePermission(paramEntity.type.code, paramEntity.token)
        }
        if (canEdit) {
            val response = createAllowResponse()
            // Storing the request lets reportClickResult report the real domain and type instead
            // of its blank fallback.
            response.cacheReqRequest = request
            return response
        }
        val denySource = DenySource(DenyType.ADMIN, UiType.DISABLED)
        val denyResponse = PermissionResponse(denySource, false, responseCallback)
        denyResponse.cacheReqRequest = request
        return denyResponse
    }

    /**
     * Empty body, so the callback is never invoked here.
     */
    override fun afterCheck(request: PermissionRequest, entity: UserPermissionEntity?, callback: PermissionCallback) {

    }

    override val identify = "AdminCheckService"

    /**
     * The response is allowed, but it still carries a deny source, taken from buildDenySource.
     */
    private fun createAllowResponse(): PermissionResponse {
        return PermissionResponse(buildDenySource(), true, responseCallback)
    }

    // 构建参数
    private fun buildParamEntity(request: PermissionRequest): AdminParamEntity {
        // The check against value 4 comes first, so a request failing it skips all later parsing
        // and is allowed.
        if (!PermissionFlags.hasPermission(request.sceneKey, request.operation, 4)) {
            BearLogger.infoTagged(logTag, "paramInit check pass ${request.sceneKey}")
            return AdminParamEntity(shouldCheck = false)
        }
        var docType = request.baseEntity.type
        // IM消息文件按文件类型检查
        if (DocType2.IM_MSG_FILE == docType) {
            docType = DocType2.FILE
        }
        // A null type falls back to DEFAULT and a null token becomes an empty string, so the
        // validator never receives null.
        val realType = docType ?: DocType2.DEFAULT
        val token = request.baseEntity.token ?: ""

        // This return is the only one that does not pass shouldCheck = false explicitly.
        if ("FILE_EXTERNAL_SHARE" == request.operation) {
            return AdminParamEntity(token = token, type = realType, permissionType = 13)
        }
        return AdminParamEntity(shouldCheck = false)
    }

    fun buildDenySource(): DenySource {
        return CacheRequestClient.defaultDenySource(this)
    }

        // 权限处理方法
    private val responseCallback = object : PermissionCallback2 {
        override fun handleUiAction(context: Context, response: PermissionResponse) {
            PermissionSdkUtils.reportClickResult(response)
            BearLogger.infoTagged(logTag, "handleUIAction ${response.allow}")
            if (response.allow) {
                return
            }
            val application = AppContextHolder.application
            Toast.showFailureText(context, R.string.CreationMobile_ECM_AdminDisableToast)
        }
    }

    val logTag: String
        get() = "AdminCheckService-PermissionSDK"

    companion object {
    }
}
