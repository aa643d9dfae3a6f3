/*
 * Builds the name-entry screen and gives it to a presenter. onCreateView wraps the layout in the
 * common container and wires the presenter to a model over the arguments and a view over the
 * container. This view, unlike the one on the request-access screen, also takes uniContext. The
 * presenter starts before the layout is returned and ends in onDestroy.
 */
package passport.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.passport.flow.FlowStepViewModel
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.infra.base.architecture.PassportBaseFragment2
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer
import com.ss.lark.android.passport.biz.feature.set_user_info.SetUserInfoView
import passport.setuserinfo.SetUserInfoModel
import passport.setuserinfo.SetUserInfoPresenter

/** The set-user-info (name) step's screen: the step's info comes in the arguments, as the flow router gives it. */
class SetUserInfoFragment : PassportBaseFragment2() {
    /**
     * Stays null if no view is made.
     */
    private var presenter: SetUserInfoPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ui = CommonUiContainer.createContainer(requireActivity(), R.layout.passport_set_user_info, container, false)
        val host = ActivityHost.Host(this)
        presenter = SetUserInfoPresenter(host, SetUserInfoModel(arguments, FlowStepViewModel()), SetUserInfoView(host, ui, uniContext), uniContext)
        presenter?.create()
        return ui.layout
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }
}
