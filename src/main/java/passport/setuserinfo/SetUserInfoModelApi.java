/*
 * Contract the presenter uses to reach the set-user-info model: submitting the name with a country
 * code, looking up a country by code or locale, and reading the step info. SetUserInfoModel
 * implements it, and its callbacks may run off the main thread.
 */
package passport.setuserinfo;

import android.content.Context;

import app.signin.base.UniContextLifecycle;
import app.network4.NetworkCallback;
import melbebex.DataCallback;
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo;

public interface SetUserInfoModelApi extends UniContextLifecycle {
    void submitUserInfo(int nextStep, String userName, String countryCode,
                        NetworkCallback<BaseStepData> callback);

    void requestCountry(Context context,
                        String code,
                        boolean usePackageDomain,
                        String brand,
                        DataCallback<CountryBean> callback);

    SetUserInfoStepInfo getStepInfo();
}
