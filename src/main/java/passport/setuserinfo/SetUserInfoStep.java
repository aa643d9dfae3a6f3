/*
 * Pager adapter that supplies the set-user-info form page. init takes the name input definition
 * from the step info as inputInfo. createPageView builds a SetUserInfoFormView, passing the
 * adapter's inputListener as the page's credential listener together with the country listener.
 */
package passport.setuserinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import app.passport.credential.CredentialPage;
import app.passport.credential.CredentialPagerAdapter;
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo;

/**
 * @desc 姓名页面实际展示的视图
 */
public class SetUserInfoStep extends CredentialPagerAdapter<SetUserInfoStepInfo, SetUserInfoFormView> {

    /**
     * The initial country and the isChinaDefault flag go straight to the base adapter.
     */
    public SetUserInfoStep(SetUserInfoStepInfo credentialInfo, UniContext uniContext,
                           CountryBean initCountry, boolean isChinaDefault, CredentialPage.CredentialListener credentialListener,
                           CredentialPage.CountryListener countryListener) {
        super(credentialInfo, uniContext, initCountry, isChinaDefault, credentialListener, countryListener);
    }

    @Override
    protected void init() {
        // credentialInfo must be non-null when init runs, since its name input is read directly.
        inputInfo = credentialInfo.mNameInput;
    }

    @Override
    protected SetUserInfoFormView createPageView(Context context, ViewGroup container, Bundle savedInstanceState) {
        return new SetUserInfoFormView(savedInstanceState, credentialInfo, context, uniContext, container, inputListener, countryListener);
    }
}
