/*
 * handleResponse calls onSuccess, which calls onUiAction, which calls handleUiAction, empty by
 * default.
 */
package permission.spi

import android.content.Context
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse

/**
 * Shows a permission response when the user acts on it (its [PermissionResponse.Callback]). The
 * check services write it as [handleUiAction], [onUiAction] or [onSuccess]; each name hands on to
 * the next, so the one a service writes is the one that runs.
 */
interface PermissionCallback2 : PermissionResponse.Callback {
    fun handleUiAction(context: Context, response: PermissionResponse) {}

    fun onUiAction(context: Context, response: PermissionResponse) = handleUiAction(context, response)

    fun onSuccess(context: Context, permissionResponse: PermissionResponse) = onUiAction(context, permissionResponse)

    /**
     * Overriding a higher name cuts the chain there: a service that writes onUiAction never
     * reaches handleUiAction unless its own code calls it.
     */
    override fun handleResponse(context: Context, response: PermissionResponse) = onSuccess(context, response)
}
