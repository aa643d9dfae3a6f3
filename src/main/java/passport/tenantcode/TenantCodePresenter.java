/*
 * Drives the tenant-code page. On create it shows the model's join info, and each submit from the
 * view goes to submitTenantCode. That method logs, reports a start event, shows loading and asks
 * the model to join. A success with data reports the duration and routes to the next step; empty
 * data or a network error hides loading and reports a failure instead. After routing,
 * onAfterJoinResult logs the step's result code and hides the loading view.
 */
package passport.tenantcode;

import com.ss.android.lark.passport.base.core.log.PassportLog;
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost;
import com.ss.android.lark.passport.infra.base.router.RouterScene;
import com.ss.android.lark.passport.infra.monitor.PassportJoinMonitorCode;
import com.ss.android.lark.passport.infra.monitor.PassportMonitorReporter;
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult;
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel;
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload;

import java.lang.reflect.Type;

import app.network4.NetworkCallback;
import app.passport.flow.MelbeBexRouter;
import app.signin.base.BasePresenter2;
import passport.codehandler.CodeHandlerDispatcher;
import passport.teamcode.PassportTeamCodeReporter;

public class TenantCodePresenter extends BasePresenter2<TenantCodeModel, TenantCodeView, TenantCodeView.Listener> {

    private static final String TAG = "TenantCodePresenter";

    protected ActivityHost activityHost;

    public TenantCodePresenter(ActivityHost activityHost, TenantCodeModel tenantCodeModel,
                               TenantCodeView tenantCodeView, UniContext uniContext) {
        super(tenantCodeModel, tenantCodeView, uniContext);
        this.activityHost = activityHost;
    }

    @Override
    public void create() {
        super.create();
        // Runs after the base create, so the join info is shown as soon as the presenter starts.
        refreshJoinInfo();
    }

    @Override
    protected TenantCodeView.Listener createViewListener() {
        return new SubmitListener();
    }

    public void refreshJoinInfo() {
        final TenantCodeModel model = getModel();
        if (model == null) {
            PassportLog.error("TenantCodePresenter", "n_page_input_team_code,model is null");
            return;
        }
        // A missing view is skipped silently, unlike a missing model, which is logged.
        if (getView() != null) {
            getView().showJoinInfo(model.getJoinInfo());
        }
    }

    //~ Inner class

    public class SubmitListener implements TenantCodeView.Listener {

        @Override
        public void onSubmit(String tenantCode) {
            submitTenantCode(tenantCode);
        }
    }

    private void submitTenantCode(String tenantCode) {
        final TenantCodeModel model = getModel();
        if (model == null) {
            PassportLog.error(TAG, "n_page_input_team_code,model is empty");
            return;
        }
        PassportLog.info(TAG, "n_action_join_team_by_code_req," + "tenant code: " + tenantCode);
        // Captured before the request so that reportDuration on success measures the time from
        // submission to response.
        final long networkStart = System.currentTimeMillis();
        PassportMonitorReporter.reportEventSimple(
                PassportJoinMonitorCode.INSTANCE.getJoinTenantTeamcodeStart(),
                uniContext, null);
        // On success with data the loading view stays up until onAfterJoinResult hides it; every
        // other outcome hides it inside this callback.
        getView().showLoadingView();
        model.joinByCode(tenantCode, new NetworkCallback<BaseStepData>() {

            @Override
            public void onSuccess(ResponseModel<BaseStepData> model) {
                final BaseStepData data = model.getData();
                // getModel() here is the presenter's model, since the parameter named model is the
                // response. The verification counts as passed whenever the request succeeds, even
                // if data is null below.
                PassportTeamCodeReporter.reportVerifyResult(getModel().getJoinInfo().flowType, true);
                if (data != null) {
                    PassportLog.info(TAG, "n_action_join_team_by_code_succ");
                    PassportMonitorReporter.reportDuration(PassportJoinMonitorCode.INSTANCE.getJoinTenantTeamcodeResult(),
                            uniContext, networkStart, null);
                    enterAppAfterJoin(data, model.getMelbeBexPayload());
                } else {
                    // A response without data is reported as failure code "-1" with a fixed
                    // message.
                    getView().hideLoadingView();
                    PassportMonitorReporter.reportFailure(PassportJoinMonitorCode.INSTANCE.getJoinTenantTeamcodeResult(),
                            uniContext, "-1", "response data is empty", null);
                    PassportLog.error(TAG, "n_action_join_team_by_code_error,response data is empty");
                }
            }

            @Override
            public Type getResponseType() {
                return BaseStepData.class;
            }

            @Override
            public void onError(NetworkErrorResult errorResult) {
                // Reported before the null check, so a null errorResult still counts as a failed
                // verification.
                PassportTeamCodeReporter.reportVerifyResult(getModel().getJoinInfo().flowType, false);
                getView().hideLoadingView();
                if (errorResult != null) {
                    PassportLog.error(TAG, "n_action_join_team_by_code_error," + errorResult.getErrorMessage());
                    PassportMonitorReporter.reportNetworkErrorResult(
                            PassportJoinMonitorCode.INSTANCE.getJoinTenantTeamcodeResult(),
                            uniContext, errorResult, null);
                    // The dispatcher receives the host activity so it can act on the error there.
                    CodeHandlerDispatcher.INSTANCE.handleError(activityHost.getActivity(), errorResult);
                } else {
                    PassportLog.error(TAG, "n_action_join_team_by_code_error,errorResult is null");
                }
            }
        });
    }

    /**
     * data is not used, and both branches only log; loading is hidden either way.
     */
    private void onAfterJoinResult(int code, Object data) {
        // -106 means the app was entered successfully
        if (code == -106) {
            PassportLog.info(TAG, "n_page_input_team_code,afterJoinTenant and enter app success");
        } else {
            PassportLog.info(TAG,
                    "n_page_input_team_code,afterJoinTenant error: code is not CODE_ENTER_APP_SUCCESS");
        }
        getView().hideLoadingView();
    }

    protected void enterAppAfterJoin(BaseStepData baseStepData, MelbeBexPayload payload) {
        PassportLog.info(TAG, "n_page_input_team_code,afterJoinTenant success: " + "nextStep"
                + baseStepData.nextStep);
        // Routes with the scene RouterScene.ALL.value, and the lambda hands the router's result
        // code back to onAfterJoinResult.
        MelbeBexRouter.dispatchNextStep(activityHost.getActivity(), baseStepData, RouterScene.ALL.value,
                uniContext, payload,
                (code, data) -> onAfterJoinResult(code, data)
        );
    }

}
