/*
 * Receives the PermissionResponse once an asynchronous permission check finishes.
 */
package permission5

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse

interface ResponseListener {
    fun onPermissionResult(response: PermissionResponse)
}
