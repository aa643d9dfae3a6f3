/*
 * Holds the step info and payload for the set-user-info step and carries out its two operations:
 * submitting the name with a country code through TenantApi, and looking up a country off the main
 * thread. Both constructors take the step info either typed from the flow view model or from the
 * Bundle or Intent, as MelbeBexRouter.useTypedStepInfo decides, and then read the payload from
 * that same Bundle or Intent. The presenter reads the step info through getStepInfo.
 */
package passport.setuserinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.passport.flow.MelbeBexRouter;
import app.passport.flow.FlowStepViewModel;
import app.network4.NetworkCallback;
import app.signin.base.BaseSignInPresenter;
import melbebex.DataCallback;
import com.norriren.framework.thread.CoreThreadPool;
import com.ss.android.lark.passport.base.core.log.PassportLog;
import com.ss.android.lark.passport.infra.base.network.consistent.entity.MelbeBexHelper;
import com.ss.android.lark.passport.infra.base.router.RouterFieldAnno;
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo;
import com.ss.lark.android.passport.biz.feature.consistent.api.TenantApi;
import com.ss.lark.android.passport.biz.feature.country.Country;
import com.ss.lark.android.passport.biz.feature.country.CountryManager;

public class SetUserInfoModel extends BaseSignInPresenter implements SetUserInfoModelApi {

    /**
     * In the untyped Intent path no line here assigns this field; it is left to restoreFromIntent,
     * which receives this object.
     */
    @RouterFieldAnno
    private SetUserInfoStepInfo stepInfo;

    public SetUserInfoModel(Bundle stepInfoExtra, FlowStepViewModel flowStepViewModel) {
        if (MelbeBexRouter.useTypedStepInfo()) {
            stepInfo = flowStepViewModel.typedStepInfo(SetUserInfoStepInfo.class);
        } else {
            stepInfo = MelbeBexRouter.extractStepInfo(stepInfoExtra, SetUserInfoStepInfo.class);
        }
        // The payload always comes from the Bundle, even when the step info was taken typed from
        // the view model.
        payload = MelbeBexHelper.payloadFromBundle(stepInfoExtra);
    }

    public SetUserInfoModel(Intent intent, FlowStepViewModel flowStepViewModel) {
        if (MelbeBexRouter.useTypedStepInfo()) {
            stepInfo = flowStepViewModel.typedStepInfo(SetUserInfoStepInfo.class);
        } else {
            MelbeBexRouter.restoreFromIntent(this, intent);
        }
        payload = MelbeBexHelper.payloadFromIntent(intent);
    }


    private CountryBean queryCountry(Context context, String code, boolean usePackageDomain, String brand) {
        // A missing country list or one without data is logged and yields null.
        Country country = CountryManager.getInstance().fetchCountry(context, false);
        CountryBean bean;
        if (country != null && country.getData() != null) {
            // An empty or null code falls back to a locale lookup using the package-domain flag
            // and brand; otherwise the code is matched directly.
            if (TextUtils.isEmpty(code)) {
                bean = CountryManager.getInstance().findCountryByLocale(country, usePackageDomain, brand, uniContext);
            } else {
                bean = CountryManager.getInstance().findCountryByCode(country, code, uniContext);
            }
            return bean;
        } else {
            PassportLog.info(SetUserInfoModel.TAG, "country is empty");
        }
        return null;
    }

    @Override
    public SetUserInfoStepInfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public void submitUserInfo(int nextStepContext, String userName, String countryCode, NetworkCallback<BaseStepData> callback) {
        TenantApi tenantApi = new TenantApi(payload);
        // stepInfo must be non-null here; its source, flow type and usePackageDomain travel with
        // the name and code, and the request is handed to bindRequest.
        bindRequest(tenantApi.submitTenantInformation(nextStepContext, userName, countryCode, stepInfo.mSource, stepInfo.mFlowType, uniContext,stepInfo.usePackageDomain, callback));
    }

    @Override
    public void requestCountry(Context context, String code, boolean usePackageDomain, String brand, DataCallback<CountryBean> callback) {
        // The lookup runs on the cached pool and the callback fires on that worker thread, so
        // callers must move to the UI thread themselves. With a null callback no lookup runs, and
        // a failed lookup is reported as onSuccess(null), never onError.
        CoreThreadPool.getDefault().getCachedThreadPool().execute(() -> {
            if (callback != null) {
                CountryBean country = queryCountry(context, code, usePackageDomain, brand);
                callback.onSuccess(country);
            }
        });
    }

    private static final String TAG = "SetUserInfoModel";
}
