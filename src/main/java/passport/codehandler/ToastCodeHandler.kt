/*
 * Shows the server's message as a toast for both error results and response models. When the
 * message is null or empty, it shows a generic retry message instead. Both toasts are posted to
 * the UI thread through ThreadUtils, so the hooks can be called from any thread. The class is open
 * so that subclasses can reuse this behavior under their own annotated codes.
 */
package passport.codehandler

import android.content.Context
import app.network4.NetworkErrorHandler
import com.norriren.component.universe_design.toast.UDToast
import com.norriren.framework.thread.ThreadUtils
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.R
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno
import com.ss.android.lark.passport.infra.service.CommonService
import com.ss.android.lark.passport.infra.service.ServiceFinder
import com.ss.android.lark.passport.infra.util.getString
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel

@CodeHandlerAnno(code = 4401)
open class ToastCodeHandler : NetworkErrorHandler {

    private val tag: String = "n_action_toast_handler"

    override fun handleNetworkError(errorModel: NetworkErrorResult?): Boolean {
        return if (errorModel != null) {
            showMessageToast(errorModel.errorMessage)
        } else {
            false
        }
    }

    /**
     *  处理错误信息
     */
    private fun showMessageToast(msg: String?): Boolean {
        val commonService = ServiceFinder.getCommonService()
        // The generic message still reaches the user, but the method returns false, so callers see
        // the error as not handled.
        if (msg.isNullOrEmpty()) {
            PassportLog.info(tag, "msg is NullOrEmpty")
            val appContext = commonService.applicationContext
            ThreadUtils.runOnUIThread(ShowRetryToastRunnable(appContext))
            return false
        } else {
            // The message is captured in the runnable. The context is read from the service only
            // when the toast runs on the UI thread.
            ThreadUtils.runOnUIThread(ShowToastRunnable(commonService, msg))
            return true
        }
    }


    override fun handleResponseModel(responseModel: ResponseModel<*>?): Boolean {
        return if (responseModel != null) {
            showMessageToast(responseModel.message)
        } else {
            false
        }
    }


    /**
     * Holds the service rather than a context, so applicationContext is looked up on the UI
     * thread.
     */
    private class ShowToastRunnable(
        private val commonService: CommonService,
        private val msg: String
    ) : Runnable {
        override fun run() {
            UDToast.show(commonService.applicationContext, msg)
        }
    }

    /**
     * Resolves the localized retry string on the UI thread, using the captured application
     * context.
     */
    private class ShowRetryToastRunnable(private val context: Context) : Runnable {
        override fun run() {
            val msg = getString(context, R.string.Lark_Legacy_NetworkErrorRetry)
            UDToast.show(
                context,
                msg
            )
        }
    }
}
