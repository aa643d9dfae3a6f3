/*
 * Contract for the presenter of the spare credential sign-in step, with its lifecycle coming from
 * UniContextLifecycle. Results are delivered through callbacks rather than return values, except
 * the credential info, which is returned directly.
 */
package unnamed

import android.content.Context
import melbebex.DataCallback
import com.ss.android.lark.passport.signinsdk_api.base.BaseStepData
import com.ss.android.lark.passport.signinsdk_api.country.CountryBean
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetSpareCredentialInfo
import app.network4.NetworkCallback
import app.signin.base.UniContextLifecycle

/**
 * 备用证件 Presenter接口
 */
interface SpareCredentialPresenter: UniContextLifecycle {

    /**
     * Requests a verification code for the given country code and phone number. send_voice is
     * passed as a flag, and the outcome arrives through callback as a CountryBean.
     */
    fun sendVerifyCode(
        context: Context?,
        countryCode: String,
        send_voice: Boolean,
        phoneNumber: String,
        callback: DataCallback<CountryBean>
    )

    /**
     * Submits verifyCode together with a nullable code, and the resulting step data is delivered
     * to callback.
     */
    fun verifyCode(code: Int?, verifyCode: String, callback: NetworkCallback<BaseStepData>)

    fun getSpareCredentialInfo(): SetSpareCredentialInfo
}
