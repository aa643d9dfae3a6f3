/*
 * Declares what the request-access screen must offer: show step info, dismiss loading, and report
 * submit and profile-open actions through its listener.
 */
package passport.access.ui

import app.signin.base.SignInView
import com.ss.lark.android.passport.biz.feature.request_access.mvp.RequestAccessStepInfo

interface RequestAccessView: SignInView<RequestAccessView.RequestAccessViewListener> {

    fun showStepInfo(stepInfo: RequestAccessStepInfo?)

    interface RequestAccessViewListener : SignInView.ViewData {
        fun submitApply(reason: String)
        fun openUserProfile(userId: String)
    }

    fun dismissLoading()
}
