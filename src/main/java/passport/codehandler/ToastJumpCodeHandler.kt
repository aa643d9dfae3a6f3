/*
 * Shows the server message as a toast and opens the main window when the toast is dismissed. It
 * handles both error results and response models. A null message logs a warning and returns false.
 * An empty message returns false without a warning. The toast uses the top activity if there is
 * one, and otherwise the application context.
 */
package passport.codehandler

import android.os.Bundle
import android.text.TextUtils
import app.network4.NetworkErrorHandler
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno
import com.ss.android.lark.passport.infra.service.CommonService
import com.ss.android.lark.passport.infra.service.ServiceFinder
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel

@CodeHandlerAnno(code = 4403)
class ToastJumpCodeHandler : NetworkErrorHandler {

    private val tag: String = "ToastAndJumpToFeedCodeHandler"

    override fun handleNetworkError(result: NetworkErrorResult?): Boolean {
        val msg = result?.errorMessage
        if (msg != null) {
            return showToast(msg)
        }
        PassportLog.warn(tag, "model message is null")

        return false
    }

    override fun handleResponseModel(responseModel: ResponseModel<*>?): Boolean {

        val msg = responseModel?.message
        if (msg != null) {
            return showToast(msg)
        }
        PassportLog.warn(tag, "model message is null")

        return false
    }

    private fun showToast(msg: String): Boolean {
        if (!TextUtils.isEmpty(msg)) {
            val commonService = ServiceFinder.getCommonService()
            val context = commonService.topActivity
                ?: commonService.applicationContext
            // The dismiss listener opens the main window, so that step happens only after the
            // toast closes.
            UDToast.Builder(context)
                .setText(msg)
                .setDismissListener(JumpToFeedListener(commonService))
                .show()
            // True is returned as soon as the toast is shown, before any navigation.
            return true
        }
        return false
    }

    /**
     * This is an inner class so it can use the outer tag when it logs.
     */
    private inner class JumpToFeedListener(private val commonService: CommonService) :
        UDToast.DismissListener {
        override fun onDismiss() {
            // The login state is read when the toast is dismissed, not when it is shown. If the
            // user logged out in between, the main window is not opened.
            if (ServiceFinder.getCommonService().isLogin) {
                ServiceFinder.getNavigationService().launchMainWindow(
                    commonService.applicationContext, null, Bundle()
                )
            } else {
                PassportLog.warn(tag, "toast-- no user is login")
            }
        }
    }
}
