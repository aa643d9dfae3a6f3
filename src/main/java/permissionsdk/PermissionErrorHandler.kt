/*
 * Declares how callers query the permission SDK and how a failed request becomes an error
 * response. Implementors supply the three abstract methods. handleError is the only default: it
 * replaces a null type with 0 and delegates to buildErrorResponse.
 */
package permissionsdk

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ErrorResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity

/**
 * The permission SDK as the documents ask it: a request answered at once or through a callback,
 * and the error response (with its UI) for a server error of a permission request.
 */
interface PermissionErrorHandler {
    /**
     * Returns the answer directly, unlike requestAsync.
     */
    fun request(request: PermissionRequest, entity: UserPermissionEntity?): PermissionResponse

    /**
     * Delivers the answer later through callback instead of as a return value.
     */
    fun requestAsync(request: PermissionRequest, entity: UserPermissionEntity?, callback: PermissionCallback)

    fun buildErrorResponse(token: String?, type: Int, operation: String, throwable: Throwable): ErrorResponse

    /** The error response of a failed [operation] on the object [token] of [type] (0 when unknown). */
    fun handleError(token: String?, type: Int?, operation: String, throwable: Throwable): ErrorResponse =
        buildErrorResponse(token, type ?: 0, operation, throwable)
}
