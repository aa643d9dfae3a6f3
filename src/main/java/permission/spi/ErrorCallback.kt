/*
 * Chains handle to onError and onError to handleUiAction, so overriding either one runs it. With
 * neither overridden, handle does nothing.
 */
package permission.spi

import android.content.Context
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ErrorResponse

/**
 * Shows a permission error response (its [ErrorResponse.Callback]), written as [handleUiAction] or
 * [onError]: the one a handler writes is the one that runs.
 */
interface ErrorCallback : ErrorResponse.Callback {
    fun handleUiAction(context: Context, response: ErrorResponse) {}

    fun onError(context: Context, errorResponse: ErrorResponse) = handleUiAction(context, errorResponse)

    /**
     * handle, the ErrorResponse.Callback method, is where the chain starts.
     */
    override fun handle(context: Context, response: ErrorResponse) = onError(context, response)
}
