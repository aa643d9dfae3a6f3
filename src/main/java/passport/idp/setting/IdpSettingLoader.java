/*
 * Fetches the IdP settings by wrapping a new IdpLogin in a MelbeBexPayload. It hands that payload,
 * with the context, scene and callback, to IdpService.fetchSettings, which reports the result.
 */
package passport.idp.setting;

import com.ss.android.lark.passport.infra.base.network.consistent.entity.IdpLogin;
import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload;
import com.ss.android.lark.passport.signinsdk_api.idp.IdPSettingResponse;
import com.ss.lark.android.passport.biz.service.impl.IdpService;

import app.signin.base.BaseSignInPresenter;
import melbebex.MelbeBexResult;
import melbebex.DataCallback;

public class IdpSettingLoader extends BaseSignInPresenter implements IdpSettingModel {

    @Override
    public void fetchIdpSetting(UniContext uniContext, String scene, DataCallback<MelbeBexResult<IdPSettingResponse>> callback) {
        // A fresh payload is built on every call, so nothing is kept between fetches.
        MelbeBexPayload payload = MelbeBexPayload.create(new IdpLogin());
        IdpService.fetchSettings(uniContext, payload, scene, callback);
    }

}
