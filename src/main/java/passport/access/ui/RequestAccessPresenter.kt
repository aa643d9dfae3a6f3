/*
 * Drives the request-access screen. On create it gives the view a listener and the step info, and
 * the listener turns user actions into a profile launch or an application submit. A submit reads
 * the model's step info and builds a request map. The map holds the approval type and code, the
 * app id, the first approver, and a form of app id, app name and reason. It then passes the map to
 * the model. The nested callback dismisses the view's loading state on both success and error. On
 * success it also shows a three-second toast and, when the response carries step data, routes to
 * the next step.
 */
package passport.access.ui

import app.network4.ErrorContext
import app.network4.NetworkCallback
import app.network4.NetworkCallbacks
import app.passport.flow.MelbeBexRouter
import app.signin.base.BasePresenter2
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.contact.export.ContactSource
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.infra.base.router.RouterScene
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.UIHelper
import com.ss.lark.android.passport.biz.R
import passport.access.ui.RequestAccessView.RequestAccessViewListener
import java.lang.reflect.Type

class RequestAccessPresenter(
    val activityHost: ActivityHost,
    model: RequestAccessModel?,
    view: RequestAccessView?,
    uniContext: UniContext?,
) : BasePresenter2<RequestAccessModel?, RequestAccessView?, RequestAccessViewListener?>(
    model, view, uniContext
) {
    /**
     * As an inner class, the listener reads the outer model, view, uniContext and activityHost
     * directly.
     */
    inner class PresenterListener : RequestAccessViewListener {
        override fun openUserProfile(userId: String) {
            val profileLauncherService =
                ApiUtils.getApi(ICoreApi::class.java)
                    .profileLauncherService

            val contactSource = ContactSource()
            contactSource.sourceType = 0

            // The profile is launched from the host activity with the given user id; the two null
            // arguments are passed through as is.
            profileLauncherService.startUserProfile(
                activityHost.getActivity(),
                userId,
                null,
                null,
                contactSource
            )
        }

        override fun submitApply(reason: String) {
            // 构建formList
            val request = model?.getStepInfo()
            // When the model or its step info is null, nothing is sent and no callback runs.
            if (request != null) {
                val applyActionParams: MutableMap<String, Any?> = mutableMapOf()

                applyActionParams[APPROVAL_TYPE_KEY] = request.approvalType
                applyActionParams[APPROVAL_CODE_KEY] = request.approvalCode

                // The app id and app name both come from the first appInfo entry only. A null or
                // empty list gives empty strings for both, and a list of two apps sends only the
                // first.
                val appId =
                    if (request.appInfo.isNullOrEmpty()) "" else request.appInfo[0].appId
                val appName =
                    if (request.appInfo.isNullOrEmpty()) "" else request.appInfo[0].appName
                applyActionParams[APP_ID_KEY] = appId

                val approvalUserId = request.approvalUsers
                // Only the first approver is sent, wrapped in a one-element list. With no
                // approvers, the key is left out of the map rather than sent empty.
                if (!approvalUserId.isNullOrEmpty()) {
                    applyActionParams[APPROVAL_USER_ID_LIST_KEY] =
                        arrayListOf<String?>(approvalUserId[0].userId)
                }

                // The form is a list of id/type/value maps, all of type input, in the fixed order
                // app id, app name, reason. The app name is sent only here, not as a top-level
                // key.
                val formList = arrayListOf<MutableMap<String, Any?>>()
                val formListElement1 = mutableMapOf<String, Any?>()
                formListElement1[ID_KEY] = "approval_app_id"
                formListElement1[TYPE_KEY] = "input"
                formListElement1[VALUE_KEY] = appId
                formList.add(formListElement1)

                val formListElement2 = mutableMapOf<String, Any?>()
                formListElement2[ID_KEY] = "approval_app_name"
                formListElement2[TYPE_KEY] = "input"
                formListElement2[VALUE_KEY] = appName
                formList.add(formListElement2)

                val formListElement3 = mutableMapOf<String, Any?>()
                formListElement3[ID_KEY] = "approval_reason"
                formListElement3[TYPE_KEY] = "input"
                formListElement3[VALUE_KEY] = reason
                formList.add(formListElement3)

                applyActionParams[FORM_KEY] = formList

                PassportLog.info(
                    "RequestAccessPresenter",
                    "n_page_request_access_apply start"
                )

                // The result comes back through ApplyResultCallback, which reaches view,
                // activityHost and uniContext through the enclosing instances.
                model?.submitApplication(applyActionParams,
                    ApplyResultCallback(this@RequestAccessPresenter)
                )

            }
        }

        inner class ApplyResultCallback(private val go: RequestAccessPresenter) :
            NetworkCallback<BaseStepData?> {
            override fun onSuccess(reqResult: ResponseModel<BaseStepData?>) {
                PassportLog.info(
                    "RequestAccessPresenter",
                    "n_page_request_access_apply success"
                )
                // Loading is dismissed first on this path, and the error path dismisses it too.
                view?.dismissLoading()
                val toastText = UIHelper.getString(
                    R.string.Lark_Passport_AccountAccessControl_ApplicationSubmitted_Toast
                )


                // The toast is built on the application context, lasts 3000 ms with a check icon,
                // and shows before any routing.
                UDToast.Builder(
                    LarkContext.getApplication()
                )
                    .setDuration(3000L)
                    .setIconId(R.drawable.ud_icon_yes_outlined)
                    .setText(toastText)
                    .create()
                    .show()


                val resultData = reqResult.data
                // A success without data still shows the toast but stays on this screen.
                if (resultData != null) {
                    // Routing uses the host activity, the returned step data, RouterScene.ALL and
                    // the presenter's uniContext.
                    MelbeBexRouter.goNextStep(
                        activityHost.getActivity(), resultData,
                        RouterScene.ALL.value, uniContext, null
                    )
                }
            }

            /**
             * Tells the network layer to read the response body as BaseStepData.
             */
            override fun getResponseType(): Type? {
                return BaseStepData::class.java
            }

            override fun onError(errorResult: NetworkErrorResult) {
                PassportLog.error(
                    "RequestAccessPresenter",
                    "n_page_request_access_apply,errCode:" + errorResult.errorCode + ",errMsg:" + errorResult.errorMessage
                )
                // This path only logs and dismisses loading; no toast is shown here.
                view?.dismissLoading()
            }

            override fun onErrorWithHandler(
                errorResult: NetworkErrorResult,
                errorContext: ErrorContext?
            ) {
                // Handler-aware errors are passed to NetworkCallbacks.notifyError together with
                // this callback and the error context.
                NetworkCallbacks.notifyError(this, errorResult, errorContext)
            }
        }
    }

    /**
     * The listener is sent before the step info, and the step info may be null and is passed as
     * is.
     */
    fun bindViewData() {
        view?.showData(createViewListener())
        view?.showStepInfo(model?.getStepInfo())
    }

    override fun createViewListener(): RequestAccessViewListener {
        return PresenterListener()
    }

    override fun create() {
        super.create()
        // Binding runs right after the base create, so the view gets its listener and data as part
        // of creation.
        bindViewData()
    }

    companion object {
        private const val ID_KEY = "id"
        private const val VALUE_KEY = "value"
        private const val TYPE_KEY = "type"
        private const val FORM_KEY = "form"
        private const val APP_ID_KEY = "app_id"
        private const val APPROVAL_TYPE_KEY = "approval_type"
        private const val APPROVAL_CODE_KEY = "approval_code"
        private const val APPROVAL_USER_ID_LIST_KEY = "approval_user_id_list"
    }
}
