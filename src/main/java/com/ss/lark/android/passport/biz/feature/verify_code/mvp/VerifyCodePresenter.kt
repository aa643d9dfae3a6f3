/*
 * Turns the view's submit and resend actions into work. A submit shows loading, sends the code
 * through the model and reports the outcome to the host's VerifyCodeCallback. On success the check
 * is recorded for the contact point; on failure the error text goes to the view. A resend only
 * tells the callback.
 */
package com.ss.lark.android.passport.biz.feature.verify_code.mvp

import app.network4.NetworkCallback
import app.signin.base.BasePresenter2
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import passport.VerifyModel2
import verifycode.VerifyRecordStore
import java.lang.reflect.Type

/**
 * The verify-code step: sends the code the user typed and tells the page's host how it went; a
 * passed check is remembered for the flow's contact point.
 */
class VerifyCodePresenter(
    private val activityHost: ActivityHost,
    model: VerifyModel2,
    view: VerifyCodeView,
    uniContext: UniContext?
) : BasePresenter2<VerifyModel2, VerifyCodeView, VerifyCodeView.Listener>(model, view, uniContext) {

    override fun createListener(): VerifyCodeView.Listener = object : VerifyCodeView.Listener {
        override fun onSubmit(code: String) {
            PassportLog.info(TAG, "n_action_verify_code_submit")
            // Read once, before the request, so the same callback gets both the submit notice and
            // the outcome even if the host's callback changes in the meantime.
            val callback = view.viewListener.getCallback()
            callback?.onSubmitCode()
            view.showLoading()
            model.verifyCode(code, object : NetworkCallback<BaseStepData> {
                override fun onSuccess(responseModel: ResponseModel<BaseStepData>) {
                    // Loading is hidden first on either outcome, so the host's callback runs with
                    // the page no longer busy.
                    view.hideLoading()
                    // Stored under uniContext's cp; when there is no flow type, it is stored as
                    // "verify_code".
                    VerifyRecordStore.saveRecord(uniContext?.cp, model.verifyIdentifyBean?.flowType ?: "verify_code")
                    callback?.onVerifySuccess()
                }

                override fun onError(errorResult: NetworkErrorResult) {
                    view.hideLoading()
                    PassportLog.info(TAG, "n_action_verify_code_fail: ${errorResult.errorCode}")
                    view.showError(errorResult.errorMessage)
                    callback?.onError()
                }

                // The type the response is read as.
                override fun getResponseType(): Type = BaseStepData::class.java
            })
        }

        override fun onResend() {
            PassportLog.info(TAG, "n_action_verify_code_resend")
            view.viewListener.getCallback()?.onResendCode()
        }
    }

    companion object {
        private const val TAG = "VerifyCodePresenter"
    }
}
