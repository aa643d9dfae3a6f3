/*
 * Checks one request against the user's permission bits synchronously and builds the response;
 * afterCheck does nothing. A denied response carries a USER_PERMISSION source with a disabled UI.
 * When the user acts on it, its callback reports the click and shows a no-permission toast.
 */
package permission.cache

import android.content.Context
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenySource
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenyType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UiType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocUserPermission
import permission.PermissionFlags
import permission.spi.PermissionCallback
import permission.spi.PermissionCallback2

/**
 * The user's own permission rules: when the scene checks user permissions (flag 16) and the
 * request carries the user's permission bits, an operation is allowed only with its bit (view:
 * read, comment, copy, export, edit). Without a user permission there is nothing to check.
 */
class RulesValidator : PermissionChecker {

    /**
     * One callback is shared by every response. Only handleUiAction is written, and
     * PermissionCallback2 routes handleResponse down to it.
     */
    private val callback = object : PermissionCallback2 {
        override fun handleUiAction(context: Context, response: PermissionResponse) {
            PermissionSdkUtils.reportClickResult(response)
            if (!response.allow) Toast.showFailureText(context, R.string.Doc_Permission_NoPermission_Toast)
        }
    }

    override fun checkPermission(request: PermissionRequest, entity: UserPermissionEntity?): PermissionResponse {
        // An unknown operation has no bit, so it passes: "SHARE" is allowed.
        val bit = OPERATION_BITS[request.operation]
        // The order matters, because entity is read in the last test only after the null test has
        // passed. For example, when PermissionFlags reports flag 16 for the scene and operation,
        // "EDIT" without the EDIT bit in permissionCode is denied, while "VIEW" with the READ bit
        // is allowed.
        val allowed = entity == null || bit == null ||
            !PermissionFlags.hasPermission(request.sceneKey, request.operation, USER_PERMISSION_FLAG) ||
            (entity.permissionCode and bit) != 0
        // An allowed answer takes the shared default deny source, which also logs this class's
        // name.
        val source = if (allowed) CacheRequestClient.defaultDenySource(this)
        else DenySource(DenyType.USER_PERMISSION, UiType.DISABLED)
        return PermissionResponse(source, allowed, callback).apply {
            operation = request.operation
            // The response keeps the request it answers.
            cacheReqRequest = request
        }
    }

    /** Only the synchronous check applies rules: the callback is not called. */
    override fun afterCheck(request: PermissionRequest, entity: UserPermissionEntity?, callback: PermissionCallback) {
    }

    companion object {
        private const val USER_PERMISSION_FLAG = 16
        private val OPERATION_BITS = mapOf(
            "VIEW" to DocUserPermission.READ,
            "EDIT" to DocUserPermission.EDIT,
            "COMMENT" to DocUserPermission.COMMENT,
            "CONTENT_COPY" to DocUserPermission.COPY,
            "EXPORT" to DocUserPermission.EXPORT,
        )
    }
}
