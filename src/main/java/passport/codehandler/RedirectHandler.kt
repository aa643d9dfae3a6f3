/*
 * Handles error code 4209 through the response-model path. When an activity is current, a
 * non-empty message is shown in a dialog. That dialog's button dismisses it and navigates with the
 * step data and the response's payload. Separately from the dialog, the step's next step is routed
 * at once, and that route's result is the handler's return value. The other entry points return
 * false or defer to the interface defaults.
 */
package passport.codehandler

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.NetworkErrorHandler
import app.network4.RequestInfo
import app.passport.flow.MelbeBexRouter
import com.ss.android.lark.passport.infra.R
import com.ss.android.lark.passport.infra.base.architecture.ActivityStack
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno
import com.ss.android.lark.passport.infra.base.router.RouterScene
import com.ss.android.lark.passport.infra.util.DialogUtils
import com.ss.android.lark.passport.infra.util.ResourceRouter
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel

@CodeHandlerAnno(code = 4209)
class RedirectHandler : NetworkErrorHandler {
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
        // With no current activity there is nothing to show a dialog on, so the error is left
        // unhandled and no routing happens.
        val activity = ActivityStack.getInstance().currentActivity
        if (activity == null) {
            return false
        }
        val msg: String = responseModel?.message.orEmpty()
        if (!TextUtils.isEmpty(msg)) {
            // The dialog has an empty title, and its confirm label comes from a string resource.
            DialogUtils.show(activity, "", msg,
                ResourceRouter.getString(activity, R.string.Lark_Login_ComfirmToRestPasword),
                RedirectClickListener(responseModel, activity))
        }
        // A null or non-BaseStepData data leaves the error unhandled.
        val data = responseModel?.data as? BaseStepData ?: return false
        // This route runs right after the dialog is shown, not after the click.
        return MelbeBexRouter.route(data.nextStep, RouterScene.ALL.value, UniContext.CONTEXT_GLOBAL)
    }

    override fun handleContextError(context: Context?, networkError: NetworkErrorResult?): Boolean {
        return super.handleContextError(context, networkError)
    }

    /**
     * Holds the response and the activity until a button is clicked. The listener ignores which
     * button was pressed.
     */
    private class RedirectClickListener(
        private val mResponseModel: ResponseModel<*>?,
        private val mActivity: Activity) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
            if (mResponseModel == null) {
                return
            }
            // As in handleResponseModel, data that is not BaseStepData means no navigation.
            val data = mResponseModel.data as? BaseStepData ?: return
            MelbeBexRouter.navigate(mActivity, data, RouterScene.ALL.value,
                UniContext.CONTEXT_GLOBAL, mResponseModel.melbeBexPayload, null)
        }
    }
}
