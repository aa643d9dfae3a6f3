/*
 * Handles error code 4402 through the context-error path by showing the error message in a dialog.
 * Only an Activity context with a non-empty message is handled. The dialog is built and shown in a
 * runnable posted to the main thread executor, so this method returns true before the dialog
 * appears. The other entry points return false or defer to the interface defaults.
 */
package passport.codehandler

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.NetworkErrorHandler
import app.network4.RequestInfo
import app.util.thread.MainThreadExecutor
import com.ss.android.lark.passport.infra.R
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno
import com.ss.android.lark.passport.infra.util.DialogUtils
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import com.ss.android.lark.utils.UIHelper

@CodeHandlerAnno(code = 4402)
class ResetPasswordCodeHandler : NetworkErrorHandler {
    override fun handleNetworkError(networkError: NetworkErrorResult?): Boolean {
        return false
    }

    override fun <T> handleFlowError(
        requestInfo: RequestInfo,
        requestResult: ErrorContext?,
        networkError: NetworkErrorResult,
        callback: NetworkCallback<T>
    ): Boolean {
        return super.handleFlowError(requestInfo, requestResult, networkError, callback)
    }

    override fun handleResponseModel(responseModel: ResponseModel<*>?): Boolean {
        return false
    }

    override fun handleContextError(context: Context?, networkError: NetworkErrorResult?): Boolean {
        // A dialog needs an Activity, so any other context is declined.
        if (context == null || !(context is Activity)) {
            return false
        }
        val msg: String = networkError?.getErrorMessage().orEmpty()
        if (!TextUtils.isEmpty(msg)) {
            val runnable = ShowDialogRunnable(context, msg)
            MainThreadExecutor.post(runnable)
            return true
        }
        return false
    }

    private class ShowDialogRunnable(private val mContext: Context, private val mMsg: String) : Runnable {
        override fun run() {
            // The error message is the dialog body, and the confirm text comes from a string
            // resource.
            DialogUtils.create(mContext, mMsg, UIHelper.getString(R.string.Lark_Login_ComfirmToRestPasword)).show()
        }
    }
}
