/*
 * View contract for the set-user-info page: the presenter pushes step info, a country and loading
 * state into the view, and the view calls back through Actions to load a country, check a region
 * and submit.
 */
package passport.setuserinfo;

import app.signin.base.SignInView;
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo;

public interface SetUserInfoPageView extends SignInView<SetUserInfoPageView.Actions> {
    void showCountry(CountryBean bean, boolean setInputFocus);

    void showStepInfo(SetUserInfoStepInfo stepInfo);

    void showLoadingView();

    void hideLoadingView();

    interface Actions extends ViewData {
        void loadCountry(String countryCode);

        String getRegionError(CountryBean bean);

        void onSubmit(int nextStepCode, String userName, String regionCode);
    }

}
