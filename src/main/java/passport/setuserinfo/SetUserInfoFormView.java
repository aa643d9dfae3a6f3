/*
 * A credential page for entering a name and settling the default country for the set-user-info
 * step. initInputView shows the input, copies each change into inputContent, calls onInputChanged
 * and prefills the current user name. loadDefaultCountry chooses a country code from the uni
 * context and locale, filtered by the step's allow and block region lists, and reports it to the
 * credential listener. onPageShown sends start or resume tracking depending on mode.
 */
package passport.setuserinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.lang.HookManager;
import app.passport.credential.CredentialPage;
import tracking.SetUserInfoTracker;
import com.ss.android.lark.passport.infra.service.ServiceFinder;
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo;
import com.ss.lark.android.passport.biz.feature.country.CountryManager;
import com.ss.lark.android.passport.biz.widget.InputContentListener;

import java.util.Locale;

/**
 * Description: 填写姓名视图
 */
public class SetUserInfoFormView extends CredentialPage<SetUserInfoStepInfo> {

    public SetUserInfoFormView(Bundle savedInstanceState, SetUserInfoStepInfo credentialInfo, Context context, UniContext uniContext, ViewGroup container, CredentialListener credentialListener, CountryListener countryListener) {
        super(savedInstanceState, credentialInfo, context, uniContext, container, credentialListener, countryListener);
    }

    @Override
    protected void initInputView() {
        // When inputInfo is null the input is neither shown, hinted nor wired to a listener.
        if (null != inputInfo) {
            inputView.setVisibility(View.VISIBLE);
            inputView.setInputHint(inputInfo.placeholder);
            inputView.setOnInputContentListener(new InputContentListener() {
                @Override
                public void onInputContent(String content) {
                    inputContent = content;
                    onInputChanged();
                }
            });

            // The prefill happens only when a current user name exists and is non-empty.
            if (uniContext != null && !TextUtils.isEmpty(uniContext.getCurUserName())) {
                inputView.setContent(uniContext.getCurUserName());
            }
        }
    }

    @Override
    protected void loadDefaultCountry(Context context) {
        String defCountryCode = null;
        // The current country code is only a candidate when isChinaDefault is set or it is exactly
        // "+86". For example, a current "+1" with isChinaDefault false leaves the candidate null,
        // so resolution relies on the locale and region lists.
        if (uniContext != null && (isChinaDefault || TextUtils.equals(uniContext.getCurCountryCode(), "+86"))) {
            defCountryCode = uniContext.getCurCountryCode();
        }
        if (null != credentialInfo) {
            String defLocaleCountry = null;
            Locale locale = HookManager.getInstance().getLanguage().getLocale();

            // The locale country is passed only in the Lark package and is null otherwise.
            if (ServiceFinder.getCommonService().isLarkPackage()) {
                defLocaleCountry = locale.getCountry();
            }
            CountryBean defCountry = CountryManager.getInstance().resolveCountry(context,
                    false, defCountryCode, defLocaleCountry, credentialInfo.allowRegionList, credentialInfo.blockRegionList);
            if (null != defCountry) {
                defCountryCode = defCountry.getCode();
                // If the resolved code differs from the uni context's current code, the country
                // handler is told the country changed.
                if (null != uniContext && !TextUtils.equals(defCountry.getCode(), uniContext.getCurCountryCode())) {
                    countryHandler.onCountryChanged();
                }
            }
        }
        // The listener still gets a value when credentialInfo is null or no country resolves: the
        // uni context candidate, or null.
        if (null != credentialListener) {
            credentialListener.onCountryResolved(defCountryCode);
        }
    }


    @Override
    public void onPageShown() {
        if (credentialInfo != null) {
            // Mode 2 tracks a start and mode 1 a resume; any other mode sends nothing.
            if (mode == 2) {
                SetUserInfoTracker.trackStart(credentialInfo.mFlowType);
            } else if (mode == 1) {
                SetUserInfoTracker.trackResume(credentialInfo.mFlowType);
            }
        }
    }

}
