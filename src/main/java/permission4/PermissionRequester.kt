/*
 * Permission operations on an object named by its type and token, each returning AuthResult2
 * except the query.
 */
package permission4

import filepolicy.auth.AuthResult2
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse

interface PermissionRequester {

    fun requestAccess(objType: Int, objToken: String): AuthResult2

    fun checkAccess(objType: Int, objToken: String): AuthResult2

    fun cancelAccess(objType: Int, objToken: String): AuthResult2

    /**
     * Also takes apprecId; its result may be null.
     */
    fun queryAccess(objType: Int, objToken: String, apprecId: String): PermissionResponse?

    fun requestAuthorization(objType: Int, objToken: String): AuthResult2
}
