/*
 * Defines the view contract for the verify-mobile step: showing the step info, toggling loading
 * and navigating back. Its Listener lets the view report send attempts and send failures.
 */
package passport.verifymo

import app.signin.base.SignInView
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo

interface VerifyMoUi: SignInView<VerifyMoUi.Listener> {
    fun showVerifyMoInfo(info: VerifyIdentityStepInfo.VerifyMoIdentifyBean?)

    fun showLoading()

    fun hideLoading()

    fun navigateBack()

    interface Listener: SignInView.ViewData {
        fun onSendMessage(targetNum: String?, content: String?)

        fun onSendFailed()
    }
}
