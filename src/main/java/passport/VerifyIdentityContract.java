/*
 * Declares what a verify-identity step offers its view: requesting verification codes, submitting
 * a code or an ID number, switching the verification type, and reading step data and contact info.
 * Network actions report back through callbacks typed by their result, and the contract also
 * inherits the UniContextLifecycle lifecycle.
 */
package passport;

import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData;
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo;
import com.ss.lark.android.passport.biz.compat.v2.featurec.network.responese.ApplyCodeData;

import app.network4.NetworkCallback;
import app.signin.base.UniContextLifecycle;

public interface VerifyIdentityContract extends UniContextLifecycle {
    /**
     * The result type BaseStepData is the same one returned by submitIdentity and
     * selectVerifyType.
     */
    void submitVerifyCode(String verifyCode, NetworkCallback<BaseStepData> callback);

    void applyVerifyCode(NetworkCallback<ApplyCodeData> callback);

    VerifyIdentityStepInfo getStepInfo();

    boolean isCodeSent();

    String getContactInfo();

    /**
     * 提交当前输入的身份信息
     *
     * @param carID    自己输入的身份证信息
     * @param needSave true 需要保存，false否
     * @param callback 回调
     */
    void submitIdentity(String carID, boolean needSave, NetworkCallback<BaseStepData> callback);

    boolean canResendCode();

    void selectVerifyType(int type, NetworkCallback<BaseStepData> callback);

    VerifyIdentityStepInfo.VerifyIdentifyBean getVerifyIdentifyBean();

    /**
     * 请求发验证码接口
     *
     * @param callback 请求回调
     */
    void requestApplyCode(NetworkCallback<ApplyCodeData> callback);

}
