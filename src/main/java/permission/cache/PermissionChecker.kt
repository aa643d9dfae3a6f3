/*
 * Contract for one permission-check step. checkPermission returns a synchronous verdict for a
 * request and an optional user entity, and afterCheck receives a callback for any follow-up.
 */
package permission.cache

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UserPermissionEntity
import permission.spi.PermissionCallback

interface PermissionChecker {

    /**
     * checkPermission
     * @return the permission response for the request
     */
    fun checkPermission(request: PermissionRequest, entity: UserPermissionEntity?): PermissionResponse

    /**
     * The entity may be null here as well, so implementations must handle that case.
     */
    fun afterCheck(request: PermissionRequest, entity: UserPermissionEntity?, callback: PermissionCallback)

}
