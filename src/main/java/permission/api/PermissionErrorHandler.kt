/*
 * Bridges two interfaces. Implementers write the six abstract methods, and the three overrides
 * route the older SDK entry points onto them, so both interfaces share one implementation.
 */
package permission.api

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BaseEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ErrorResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity
import io.reactivex.Flowable

/**
 * The permission SDK as its implementation writes it: checks at once or through a callback, the
 * offline permission cache and the error responses. It is the SDK the documents ask through
 * [permissionsdk.PermissionErrorHandler]: a request is a check, an error response a handled error.
 */
interface PermissionErrorHandler : permissionsdk.PermissionErrorHandler {
    /**
     * Builds the request that validate and asyncValidate take, from the entity, the scene key and
     * the operation.
     */
    fun createPermissionRequest(baseEntity: BaseEntity, sceneKey: String, op: String): PermissionRequest

    fun validate(request: PermissionRequest, userPermissionEntity: UserPermissionEntity?): PermissionResponse

    fun asyncValidate(request: PermissionRequest, userPermissionEntity: UserPermissionEntity?, callback: PermissionCallback)

    fun invalidateOfflinePermission(sceneKey: String?, identifyKey: String?)

    /**
     * Offline permission for a scene arrives as a Flowable of strings.
     */
    fun queryOfflinePermission(sceneKey: String): Flowable<String>

    fun handlePermError(src: String?, code: Int?, details: String, throwable: Throwable): ErrorResponse

    /**
     * A synchronous request runs validate with the same request and entity.
     */
    override fun request(request: PermissionRequest, entity: UserPermissionEntity?): PermissionResponse =
        validate(request, entity)

    /**
     * The callback is handed on unchanged to asyncValidate.
     */
    override fun requestAsync(request: PermissionRequest, entity: UserPermissionEntity?, callback: PermissionCallback) =
        asyncValidate(request, entity, callback)

    /**
     * The arguments map by position: the token becomes src, the type becomes code, the operation
     * becomes details, and the throwable passes as it is.
     */
    override fun buildErrorResponse(token: String?, type: Int, operation: String, throwable: Throwable): ErrorResponse =
        handlePermError(token, type, operation, throwable)
}
