/*
 * Drives the screen for verifying by sending a text. On create it shows the model's verify info in
 * the view, and its listener reacts to two user actions. One action opens the device's SMS app,
 * filled in with the given number and text. The other starts the verifyMo request through the
 * model; its callback hides the loading indicator, reports the outcome and routes to the next step
 * on success. All reports for one request share the same flow type and keyParams map, and the
 * start time taken before the request feeds the duration report.
 */
package passport.verify

import android.content.Intent
import android.net.Uri
import app.passport.callback.ResultCallback2
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.infra.base.router.RouterScene
import com.ss.android.lark.passport.infra.monitor.PassportMonitorReporter
import com.ss.android.lark.passport.infra.monitor.StepMonitorCode
import com.ss.android.lark.passport.infra.util.SelreVexUtil
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import com.ss.lark.android.passport.biz.R
import app.passport.flow.MelbeBexRouter
import app.network4.NetworkCallback
import pagestate.PassportPageState
import app.signin.base.BasePresenter2
import verifymo.VerifyMoModel
import passport.verifymo.VerifyMoReporter
import passport.verifymo.VerifyMoUi
import java.lang.reflect.Type

class VerifyMoPresenter(
    val activityHost: ActivityHost,
    val model: VerifyMoModel?,
    val view: VerifyMoUi?,
    val uniContext: UniContext?
) : BasePresenter2<VerifyMoModel, VerifyMoUi, VerifyMoUi.Listener>(model, view, uniContext) {

    override fun create() {
        super.create()
        this.bindVerifyMoInfo()
    }

    /**
     * Shows nothing when either the model or the view is absent; the info passed on may itself be
     * null.
     */
    private fun bindVerifyMoInfo() {
        val verifyMoModel = this.model
        if (verifyMoModel != null) {
            val verifyMoUi = this.view
            if (verifyMoUi != null) {
                verifyMoUi.showVerifyMoInfo(verifyMoModel.getVerifyMoInfo())
            }
        }
    }

    override fun createListener(): VerifyMoActionListener {
        return VerifyMoActionListener()
    }

    inner class VerifyMoActionListener : VerifyMoUi.Listener {

        /**
         * The click is reported with the step's flow type before the SMS app is opened, so the
         * report is sent even if no app can be launched.
         */
        override fun onSendMessage(messageNumber: String?, msgContent: String?) {
            PassportLog.info("VerifyMoPresenter", "n_action_verify_mobile_original,jump to send note")
            val verifyMoInfoBean = model?.getVerifyMoInfo()
            VerifyMoReporter.reportOpenMsgAppClick(verifyMoInfoBean?.flowType)
            sendVerifyNote(messageNumber, msgContent)
        }

        /**
         * Starts the verification request. Loading is shown first, and both the error branch and
         * every success branch hide it again.
         */
        override fun onSendFailed() {
            PassportLog.info("VerifyMoPresenter", "n_action_verify_mobile_original_next start")
            view?.showLoading()
            val verifyMoInfoBean = model?.getVerifyMoInfo()
            val flowType = verifyMoInfoBean?.flowType
            // Taken before the request, so reportDuration on success measures the whole round
            // trip.
            val startTime = System.currentTimeMillis()
            // One map, holding only flow_type, is reused by the start, failure and duration
            // reports.
            val keyParams = HashMap<String, String?>()
            keyParams["flow_type"] = flowType
            PassportMonitorReporter.reportEventSimple(
                StepMonitorCode.startMoVerify,
                baseUniContext,
                keyParams
            )
            VerifyMoReporter.reportMsgSendClick(flowType)
            model?.getVerifyMoInfo()
            // setCallback on the model issues the verifyMo request; this object receives its
            // result.
            model?.setCallback(object : NetworkCallback<BaseStepData> {
                override fun onError(errorResult: NetworkErrorResult) {
                    view?.hideLoading()
                    VerifyMoReporter.reportMsgSendFailed(flowType)
                    PassportLog.error(
                        "VerifyMoPresenter",
                        "n_action_verify_mobile_original_next_fail"
                    )
                    PassportMonitorReporter.reportNetworkErrorResult(
                        StepMonitorCode.moVerifyResult, uniContext, errorResult, keyParams
                    )
                }

                override fun getResponseType(): Type {
                    return BaseStepData::class.java
                }

                override fun onSuccess(responseModel: ResponseModel<BaseStepData>) {
                    view?.hideLoading()
                    // A response counts as failed when the code is anything but 0 or the data is
                    // missing, for example code 0 with null data. Both cases report failure with
                    // code "-1", and no next step is routed.
                    if (responseModel.code != 0 || responseModel.data == null) {
                        VerifyMoReporter.reportMsgSendFailed(flowType)
                        PassportLog.error(
                            "VerifyMoPresenter",
                            "n_action_verify_mobile_original_next_succ,sendNote onSuccess but responseData is null"
                        )
                        PassportMonitorReporter.reportFailure(
                            StepMonitorCode.moVerifyResult,
                            uniContext,
                            "-1",
                            "responseData is null",
                            keyParams
                        )
                        return
                    }
                    val baseStepData = responseModel.data
                    PassportLog.info(
                        "VerifyMoPresenter",
                        "n_action_verify_mobile_original_next_succ,sendNote onSuccess next step: ${baseStepData?.nextStep}"
                    )
                    VerifyMoReporter.reportMsgSendSucceeded(flowType)
                    PassportMonitorReporter.reportDuration(
                        StepMonitorCode.moVerifyResult, baseUniContext, startTime, keyParams
                    )
                    // When SelreVexUtil reports active, the next step is routed with no result
                    // callback. Otherwise the callback navigates back from this view once the next
                    // step returns, whatever the result code.
                    if (SelreVexUtil.isSelreVexActive()) {
                        MelbeBexRouter.routeNextStepNoUser(
                            activityHost.currentActivity(),
                            responseModel.data,
                            RouterScene.ALL.value,
                            baseUniContext,
                            responseModel.melbeBexPayload,
                            null
                        )
                    } else {
                        MelbeBexRouter.routeNextStep(
                            activityHost.currentActivity(),
                            responseModel.data,
                            RouterScene.ALL.value,
                            baseUniContext,
                            responseModel.melbeBexPayload,
                            object : ResultCallback2 {
                                override fun onResult(resultCode: Int, result: Any?) {
                                    getBaseView().navigateBack()
                                }
                            }
                        )
                    }
                }
            })
        }
    }

    /**
     * Builds a SENDTO intent with an smsto: URI and puts the text in sms_body; for example, number
     * 12345 gives smsto:12345.
     */
    fun sendVerifyNote(phoneNumber: String?, message: String?) {
        val intent = Intent(
            "android.intent.action.SENDTO",
            Uri.parse("smsto:$phoneNumber")
        )
        intent.putExtra("sms_body", message)
        // When the current activity is null, nothing is started and no toast appears. A launch
        // that throws is logged and answered with a toast on the same activity.
        try {
            this.activityHost.currentActivity()?.startActivity(intent)
        } catch (e: Exception) {
            PassportLog.error("VerifyMoPresenter", "n_action_verify_mobile_original,jump to send note failed")
            PassportPageState.showToast(
                this.activityHost.currentActivity(),
                R.string.Lark_Passport_SendTextToVerify_ManualCopyPaste_Toast
            )
        }
    }

    companion object
}
