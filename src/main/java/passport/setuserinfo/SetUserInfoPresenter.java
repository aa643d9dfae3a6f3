/*
 * Coordinates the set-user-info page between its model and view. On create it shows the model's
 * step info. The view's Actions then load a country asynchronously and show it on the UI thread,
 * check a country against the allow and block region lists, and submit the name. Submitting
 * records a start time, caches a digest of the name off the main thread, shows loading and passes
 * responseCallback to the model. That callback hides loading, reports a duration or failure tagged
 * with the flow type to monitoring, and on success routes to the next step.
 */
package passport.setuserinfo;

import android.text.TextUtils;

import app.network4.ErrorContext;
import app.network4.NetworkCallback;
import app.network4.NetworkCallbacks;
import app.passport.callback.ResultCallback2;
import app.passport.flow.MelbeBexRouter;
import tracking.SetUserInfoTracker;
import app.signin.base.BasePresenter2;
import crypto2.CryptoUtils;
import melbebex.DataCallback;
import com.norriren.framework.thread.CoreThreadPool;
import com.ss.android.lark.passport.base.core.legacy.universal_storage.PassportQuavaRa;
import com.ss.android.lark.passport.base.core.log.PassportLog;
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost;
import com.ss.android.lark.passport.infra.base.router.RouterScene;
import com.ss.android.lark.passport.infra.monitor.PassportMonitorReporter;
import com.ss.android.lark.passport.infra.monitor.StepMonitorCode;
import com.ss.android.lark.passport.infra.service.ServiceFinder;
import com.ss.android.lark.passport.infra.util.CollectionUtils2;
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.android.lark.passport.signinsdk_api.base.NetworkErrorResult;
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.base.network.ResponseModel;
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean;
import com.ss.android.lark.utils.UIHelper;
import com.ss.lark.android.passport.biz.R;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo;

import java.lang.reflect.Type;
import java.util.HashMap;

import passport.codehandler.CodeHandlerDispatcher;
import passport.cache.EmptyStringKey;
import passport.cache.PassportSessionCache;
import view.ApiProxy;

public class SetUserInfoPresenter extends BasePresenter2<SetUserInfoModelApi, SetUserInfoPageView, SetUserInfoPageView.Actions> {

    /**
     * The host supplies the context used for error handling, next-step routing and the country
     * lookup.
     */
    private final ActivityHost router;

    /**
     * 接口请求的起始时间，用于计算接口响应时长
     */
    private long startTime;

    /**
     * 接口请求的返回回调，上报监控
     */
    private final NetworkCallback<BaseStepData> responseCallback = new NetworkCallback<BaseStepData> () {
        @Override
        public Type getResponseType() {
            // The response is parsed as BaseStepData, which onSuccess casts getData back to.
            return BaseStepData.class;
        }

        @Override
        public void onErrorWithHandler(NetworkErrorResult errorResult, ErrorContext errorContext) {
            //交给默认处理
            NetworkCallbacks.notifyError(this, errorResult, errorContext);
        }

        @Override
        public void onError(NetworkErrorResult errorResult) {
            PassportLog.error(TAG, "n_action_set_user_info_next,setUserInfo error " + errorResult.toString());
            // Loading is hidden before the error goes to the legacy code handler and is reported
            // under the commit-result code.
            getView().hideLoadingView();
            CodeHandlerDispatcher.INSTANCE.handleLegacyError(router.getContext(), errorResult);
            PassportMonitorReporter.reportNetworkErrorResult(StepMonitorCode.personalInfoCommitResult, uniContext, errorResult, buildLogParams());

        }

        @Override
        public void onSuccess(ResponseModel responseModel) {
            final BaseStepData baseStepData = (BaseStepData) responseModel.getData();
            if (baseStepData != null) {
                PassportLog.info(TAG, "n_action_set_user_info_next,setUserInfo success, nextStep: " + baseStepData.nextStep);
                //上报监控
                PassportMonitorReporter.reportDuration(StepMonitorCode.personalInfoCommitResult, uniContext, startTime, buildLogParams());

                // Loading stays visible until routing reports a result, whatever its code.
                MelbeBexRouter.routeNext(router.getContext(), baseStepData,
                        RouterScene.ALL.value, uniContext, responseModel.getMelbeBexPayload(), new ResultCallback2() {
                            @Override
                            public void onResult(int code, Object obj) {
                                getView().hideLoadingView();
                            }
                        });
            } else {
                // A success response without data is handled as a failure, reported with code
                // "-1".
                PassportLog.error(TAG, "n_action_set_user_info_next,sendRequest setUserInfo success, but baseStepData is null");
                getView().hideLoadingView();
                PassportMonitorReporter.reportFailure(StepMonitorCode.personalInfoCommitResult, uniContext,"-1", "baseStepData is null" , buildLogParams());
            }
        }
    };

    /**
     * The map holds only flow_type, which is empty when the model or step info is missing.
     */
    private HashMap<String, Object> buildLogParams() {
        //上报监控
        HashMap<String, Object> params = new HashMap<>();
        ApiProxy.putToHashMap(params, "flow_type",getFlowType());
        return params;
    }

    public String getFlowType(){
        if (getModel() != null && getModel().getStepInfo() != null) {
            return getModel().getStepInfo().mFlowType;
        } else {
            return "";
        }
    }

    @Override
    protected SetUserInfoPageView.Actions createActions() {
        return new ActionsImpl();
    }

    @Override
    public void create() {
        // refreshView runs after the base create and silently does nothing if the model or view is
        // null.
        super.create();
        refreshView();
    }

    public void refreshView() {
        SetUserInfoModelApi model = getModel();
        if (null == model) {
            return;
        }
        SetUserInfoPageView view = getView();
        if (null == view) {
            return;
        }
        // The step info is passed on as is, even when it is null.
        view.showStepInfo(model.getStepInfo());
    }

    /**
     * Model, view and uni context go to the base presenter; only the host is kept here.
     */
    public SetUserInfoPresenter(ActivityHost router, SetUserInfoModelApi model, SetUserInfoPageView view, UniContext uniContext) {
        super(model, view, uniContext);
        this.router = router;
    }

    private static final String TAG = "SetUserInfoPresenter";

    public class ActionsImpl implements SetUserInfoPageView.Actions {

        @Override
        public void loadCountry(String countryCode) {
            DataCallback<CountryBean> dataCallback = new DataCallback<CountryBean>() {
                // A null country is logged and leaves the view unchanged.
                private void handleCountryBean(CountryBean countryBean) {
                    if (null == countryBean) {
                        PassportLog.error(TAG, "n_page_set_user_info_start,handleCountryBean bean is null");
                        return;
                    }
                    getView().showCountry(countryBean, false);
                }

                @Override
                public void onSuccess(CountryBean countryBean) {
                    String countryCode = countryBean == null ? "" : countryBean.getCode();
                    PassportLog.info(TAG, "n_page_set_user_info_start," + "getCountryInfo " + countryCode);
                    // The model invokes this callback on a worker thread, so showing the country
                    // is posted to the UI executor.
                    CoreThreadPool.getDefault().getUIExecutor().execute(() -> handleCountryBean(countryBean));
                }

                @Override
                public void onError(NetworkErrorResult errorResult) {
                    // Only logged; SetUserInfoModel's requestCountry never calls onError,
                    // reporting failures as a null country instead.
                    PassportLog.error(TAG, "n_page_set_user_info_start,"+ "get country info failed" + errorResult.getDebugErrorMessage());
                }
            };

            // Requires a non-null model and step info; an empty or null code makes the model look
            // up by locale.
            getModel().requestCountry(router.getContext(), countryCode, getModel().getStepInfo().usePackageDomain, getModel().getStepInfo().mTenantBrand, dataCallback);
        }

        @Override
        public String getRegionError(CountryBean countryBean) {
            if (null != countryBean) {
                SetUserInfoStepInfo stepInfo = getModel().getStepInfo();
                if (null != stepInfo) {
                    String errorFormat;
                    // The message resource depends on the tenant brand: Feishu-brand tenants get
                    // one string, all others the other.
                    if (ServiceFinder.getBrandService().isFeishuBrand(stepInfo.mTenantBrand)) {
                        errorFormat = UIHelper.mustacheFormat(R.string.Lark_Passport_CrossLoginIntercept_UnableToJoinOrgWithNon86Phone_ErrorMsg);
                    } else {
                        errorFormat = UIHelper.mustacheFormat(R.string.Lark_Passport_CrossLoginIntercept_UnableToJoinOrgWith86Phone_ErrorMsg);
                    }
                    // A null or empty list counts as absent, and with both absent every country
                    // passes.
                    boolean ignoreAllow = !CollectionUtils2.isNotEmpty(stepInfo.allowRegionList);
                    boolean ignoreBlock = !CollectionUtils2.isNotEmpty(stepInfo.blockRegionList);
                    if (ignoreAllow && ignoreBlock) {
                        return "";
                    }

                    // Only one list is applied: the block list when the allow list is absent, the
                    // allow list when the block list is absent; with both present neither branch
                    // runs and the result is "". For example, an absent allow list with a block
                    // list holding the country's key returns the error, and an allow list of "A"
                    // rejects a country keyed "B". Keys are matched, but a country with an empty
                    // code never gets an error.
                    if (ignoreAllow && stepInfo.blockRegionList.contains(countryBean.getKey())) {
                        if (!TextUtils.isEmpty(countryBean.getCode())) {
                            SetUserInfoTracker.trackRegionBlocked(stepInfo.mFlowType, countryBean.getCode());
                            return errorFormat;
                        }
                    } else if (ignoreBlock && !stepInfo.allowRegionList.contains(countryBean.getKey())) {
                        if (!TextUtils.isEmpty(countryBean.getCode())) {
                            SetUserInfoTracker.trackRegionBlocked(stepInfo.mFlowType, countryBean.getCode());
                            return errorFormat;
                        }
                    }
                }
            }
            return "";
        }

        @Override
        public void onSubmit(int nextStepContext, final String userName, String countryCode) {
            //上报监控
            PassportMonitorReporter.reportEventSimple(StepMonitorCode.startPersonalInfoCommit, uniContext, buildLogParams());

            // The start time is set before the model check and is what onSuccess measures the
            // duration from.
            startTime = System.currentTimeMillis();
            PassportLog.info(TAG, "n_action_set_user_info_next,start setUserInfo");
            if (getModel() == null) {
                PassportLog.error(TAG, "n_action_set_user_info_next,setUserInfo but model is null");
                //上报监控
                PassportMonitorReporter.reportFailure(StepMonitorCode.personalInfoCommitResult, uniContext,"-1", "model is null",buildLogParams());
                return;
            }

            // The name digest is stored in the session cache and persistent storage on the fixed
            // pool; submission does not wait for it.
            CoreThreadPool.getDefault().getFixedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    String encodeName = CryptoUtils.digest2(userName, "");
                    PassportSessionCache.setCachedValue(encodeName);
                    PassportQuavaRa.getInstance().putString(EmptyStringKey.EMPTY_KEY, encodeName);
                }
            });
            // The step info must be non-null here.
            SetUserInfoTracker.trackSubmit(getModel().getStepInfo().mFlowType, nextStepContext);
            getView().showLoadingView();
            // Loading is shown before the request, and each path of responseCallback hides it
            // again.
            getModel().submitUserInfo(nextStepContext, userName, countryCode, responseCallback);
        }
    }
}
