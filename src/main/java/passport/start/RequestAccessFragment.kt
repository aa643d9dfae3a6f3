/*
 * Builds the request-access screen and gives it to a presenter. onCreateView wraps the layout in
 * the common container, then builds the presenter from the fragment's host, a step model over the
 * arguments and a view over that container, and starts it. onDestroy ends the presenter.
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
import passport.access.ui.RequestAccessPresenter
import passport.access.ui.RequestAccessStep
import passport.access.ui.RequestAccessView2

/** The request-access step's screen: the step's info comes in the arguments, as the flow router gives it. */
class RequestAccessFragment : PassportBaseFragment2() {
    /**
     * Stays null until onCreateView builds it.
     */
    private var presenter: RequestAccessPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ui = CommonUiContainer.createContainer(requireActivity(), R.layout.passport_request_access, container, false)
        val host = ActivityHost.Host(this)
        presenter = RequestAccessPresenter(host, RequestAccessStep(arguments, FlowStepViewModel()), RequestAccessView2(host, ui), uniContext)
        presenter?.create()
        return ui.layout
    }

    override fun onDestroy() {
        super.onDestroy()
        // When no view was ever built, the safe call skips teardown.
        presenter?.destroy()
    }
}
