/*
 * Drives the retry path of the IdP settings screen. Its retry listener shows the host's loading
 * state and fetches the settings for the current scene. It then uses the returned payload and a
 * stored company name to fetch the first login step, and launches the IdP flow. Each failure
 * reports a monitor error with its own code and clears the loading state.
 */
package passport.idp.setting;

import android.app.Activity;
import android.text.TextUtils;

import com.norriren.framework.callback.Entity.ErrorResult;
import com.ss.android.lark.passport.base.core.legacy.universal_storage.PassportQuavaRa;
import com.ss.android.lark.passport.base.core.log.PassportLog;
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost;
import com.ss.android.lark.passport.infra.base.network.error.NetworkErrorMapper;
import com.ss.android.lark.passport.infra.monitor.LoginMonitorCode;
import com.ss.android.lark.passport.infra.monitor.PassportMonitorReporter;
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult;
import com.ss.android.lark.passport.signinsdk_api.base.PassportError;
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.idp.IdPSettingResponse;

import app.signin.base.BasePresenter2;
import melbebex.MelbeBexResult;
import melbebex.DataCallback;
import nortevex.LoginPrefKeys;
import idpflow.IdpFlowManager;
import idpflow.IdpSettingsCache;

/**
 * 加载idp设置页面
 */
public class IdpSettingPresenter extends BasePresenter2<IdpSettingModel,IdpSettingView,IdpSettingView.RetryListener> {

    private final ActivityHost host;
    private final Activity activity;

    public IdpSettingPresenter(
            ActivityHost host, IdpSettingModel model, IdpSettingView view, UniContext uniContext) {
        super(model,view,uniContext);
        this.host = host;
        this.activity = host.getActivity();
    }

    /**
     * Every failure branch reports through here, under idpLoginPrepareResult, in the global
     * context and with no extra parameters.
     */
    private void reportError(ErrorResult error) {
        PassportMonitorReporter.reportErrorResult(
                LoginMonitorCode.idpLoginPrepareResult, UniContext.CONTEXT_GLOBAL, error, null);
    }

    @Override
    protected IdpSettingView.RetryListener createRetryListener() {
        return new IdpSettingView.RetryListener() {
            @Override
            public void onRetry() {
                showLoading();
                PassportMonitorReporter.reportEventSimple(LoginMonitorCode.startIdpLoginPrepare, UniContext.CONTEXT_GLOBAL, null);
                // The scene is read from IdpSettingsCache on each retry, so a scene change between
                // retries is picked up.
                getModel().fetchIdpSetting(uniContext, IdpSettingsCache.getInstance().getCurrentScene(), (new DataCallback<MelbeBexResult<IdPSettingResponse>>() {
                    @Override
                    public void onSuccess(MelbeBexResult<IdPSettingResponse> settingResult) {
                        IdPSettingResponse settings = settingResult.getData();
                        // A successful call with no data still counts as a failure: it reports
                        // code -80010015 and stops before any login step is requested.
                        if (settings == null) {
                            reportError(PassportError.bizCodeOnly(-80010015, "idp setting response empty"));
                            hideLoading();
                            return;
                        }
                        //准备请求必要的参数
                        String localCompanyName = PassportQuavaRa.getInstance().getString(LoginPrefKeys.ssoCompanyNameKey);
                        String localDomainName = PassportQuavaRa.getInstance().getString(LoginPrefKeys.ssoDomainNameKey);
                        // The domain is appended only when both stored values are non-empty;
                        // company "x" with domain ".y" becomes "x.y", while an empty domain leaves
                        // the company name unchanged.
                        if (!TextUtils.isEmpty(localCompanyName) && !TextUtils.isEmpty(localDomainName)) {
                            localCompanyName += localDomainName;
                        }
                        // By this point localCompanyName may already include the domain, so the
                        // log shows the combined value.
                        PassportLog.info("n_action_idp_error", "fetchIDPSettings localCompanyName:"
                                + localCompanyName + ", localDomainName=" + localDomainName);
                        // The payload returned by the settings call is passed on to the step
                        // request, along with two empty strings as given.
                        IdpFlowManager.getInstance().fetchLoginStep(uniContext, settingResult.getPayload(), localCompanyName, "", "", new DataCallback<MelbeBexResult<BaseStepData>>() {
                            @Override
                            public void onError(NetworkErrorResult result) {
                                reportError(NetworkErrorMapper.map(result, -80010003));
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(MelbeBexResult<BaseStepData> firstStepResult) {
                                BaseStepData stepData = firstStepResult.getData();
                                // Loading is cleared before the IdP flow starts. The flow uses the
                                // default IdP type from the settings and the step result's own
                                // payload.
                                hideLoading();
                                IdpFlowManager.getInstance().launchIdp(activity, settings.defaultIdpType, stepData, firstStepResult.getPayload());
                            }
                        });
                    }

                    @Override
                    public void onError(NetworkErrorResult error) {
                        // A failure of the settings request itself maps to code -80010005, unlike
                        // the step failure's -80010003.
                        reportError(NetworkErrorMapper.map(error, -80010005));
                        hideLoading();
                    }
                }));
            }

            // Both helpers delegate to the host, so the loading state lives there rather than in
            // this presenter.
            public void showLoading() {
                host.showLoading();
            }

            public void hideLoading() {
                host.hideLoading();
            }
        };
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
