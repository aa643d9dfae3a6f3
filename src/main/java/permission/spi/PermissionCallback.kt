/*
 * Implementers write only onResponse; onResult calls it, so an answer given under either name
 * reaches the same code.
 */
package permission.spi

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse

/**
 * Takes the answer of an asynchronous permission check. The checks hand it on as [onResult], the
 * SDK's callers take it as [onResponse]: one answer under the two names.
 */
interface PermissionCallback {
    fun onResponse(response: PermissionResponse)

    fun onResult(response: PermissionResponse) = onResponse(response)
}
