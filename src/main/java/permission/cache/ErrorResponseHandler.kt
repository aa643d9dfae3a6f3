/*
 * Converts a failed permission call's throwable into an ErrorResponse. The error code comes only
 * from NetService.ServerErrorException; every other throwable maps to 0. One code yields a handled
 * response with UNKNOWN style, the four listed codes get a message through PermissionSdkUtils, and
 * all remaining codes, or any exception while handling, yield an unhandled default. Every response
 * shares one callback, which shows a toast only when the response is handled, has TOAST style and
 * has a non-empty message.
 */
package permission.cache

import android.content.Context
import android.text.TextUtils
import app.runtime2.AppContextHolder
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ErrorResponse
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.Style
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UiStyle
import log3.BearLogger
import permission.spi.ErrorCallback

class ErrorResponseHandler {
    /**
     * The number parameter is not read. Example: a ServerErrorException with code 900099003 and
     * operation "CONTENT_COPY" goes to buildErrorResponse, gets biz "CCM_CONTENT_COPY" and the
     * sensitive-info message, and returns with hasHandledUiAction set to true.
     */
    fun handlePermError(content: String?, number: Int?, operation: String, throwable: Throwable): ErrorResponse {
        try {
            val errorCode = getErrorCode(throwable)
            BearLogger.infoTagged(logTag, "handlePermError errocode=$errorCode,operation=$operation")
                when (errorCode) {
                    900099011 -> {
                        // Marked as handled, but with UNKNOWN style the shared callback shows no
                        // toast.
                        val resp = ErrorResponse(true, responseCallback)
                        resp.uiStyle = UiStyle(Style.UNKNOWN)
                        return resp
                    }
                    // DLP error codes
                    900099001,
                    900099002,
                    900099003,
                    900099004 -> {
                        return buildErrorResponse(content, operation, errorCode)
                    }
                    else -> {
                    }
                }

        } catch (e: Throwable) {
            // Failures are logged and fall through to the unhandled default response.
            BearLogger.errorThrowable(logTag, e)
        }
        return defaultErrorResponse()
    }

    private fun buildErrorResponse(content: String?, operation: String?, code: Int): ErrorResponse {
        // Only "CONTENT_COPY" is translated, into the key that ErrorMessageProvider compares; a
        // null or any other operation becomes "".
        val biz = operation?.let {
            when (it) {
                "CONTENT_COPY" -> {
                    "CCM_CONTENT_COPY"
                }

                else -> {
                    ""
                }
            }
        } ?:""
        val msg = PermissionSdkUtils.getErrorMessage(content ?: "", biz, code)
        val style = UiStyle(toastMsg = msg)
        // Handled only when a message was found, so codes without text leave the UI untouched.
        val response = ErrorResponse(!TextUtils.isEmpty(msg), responseCallback)
        response.uiStyle = style
        return response
    }

    private fun getErrorCode(throwable: Throwable): Int {
        // Any other throwable yields 0, which matches no case above and leads to the default
        // response.
        return if (throwable is NetService.ServerErrorException) {
            throwable.code
        } else 0
    }

    private fun defaultErrorResponse(): ErrorResponse {
        return ErrorResponse(false, responseCallback)
    }

    val logTag: String
        get() = "ErrorHandleService-PermissionSDK"

    private val responseCallback = object : ErrorCallback {
        override fun handleUiAction(context: Context, response: ErrorResponse) {
            BearLogger.infoTagged(logTag, "handleUIAction ${response.hasHandledUiAction}")
            if (!response.hasHandledUiAction) {
                return
            }
            // Styles other than TOAST are ignored here.
            if (response.uiStyle?.style == Style.TOAST) {
                if (TextUtils.isEmpty(response.uiStyle?.toastMsg)) {
                    return
                }
                val application = AppContextHolder.application
                Toast.showFailureText(context, response.uiStyle?.toastMsg)
            }
        }
    }

    companion object {
    }
}
