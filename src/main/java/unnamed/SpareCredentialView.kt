/*
 * View contract for the spare credential step, bound through SignInView to Callback2. It lets the
 * country be set along with a display flag, shows the credential info, and toggles a loading view.
 */
package unnamed

import com.ss.android.lark.passport.signinsdk_api.country.CountryBean
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetSpareCredentialInfo
import app.signin.base.SignInView

/**
 * 备用证件 View接口
 */
interface SpareCredentialView: SignInView<SpareCredentialView.Callback2> {


    fun setCountry(country: CountryBean, needDisplay: Boolean)

    fun showSpareCredentialInfo(info: SetSpareCredentialInfo)

    /**
     * 描述View层提供给Presenter使用的接口
     */
    interface Callback2: SignInView.ViewData {

        fun onCodeError(code: Int?, message: String)
        fun onMessage(message: String)
    }

    fun hideLoadingView()
    fun showLoadingView()
}
