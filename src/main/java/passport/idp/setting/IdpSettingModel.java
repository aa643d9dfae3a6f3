/*
 * Contract for fetching the IdP settings for a scene and delivering the result to a callback; it
 * also carries the UniContextLifecycle methods.
 */
package passport.idp.setting;

import com.ss.android.lark.passport.signinsdk_api.base.log.UniContext;
import com.ss.android.lark.passport.signinsdk_api.idp.IdPSettingResponse;

import app.signin.base.UniContextLifecycle;
import melbebex.MelbeBexResult;
import melbebex.DataCallback;

public interface IdpSettingModel extends UniContextLifecycle {

    void fetchIdpSetting(UniContext uniContext, String scene, DataCallback<MelbeBexResult<IdPSettingResponse>> callback);
}
