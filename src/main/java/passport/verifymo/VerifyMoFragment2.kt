/*
 * Runs the verify-mobile step screen. When the view is created it builds the UI container, then a
 * VerifyMoView over it, a VerifyIdentityModel from the fragment arguments, and a
 * VerifyMoMvpPresenter that ties them together. The presenter is started right away and destroyed
 * with the fragment.
 */
package passport.verifymo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.infra.base.architecture.PassportBaseFragment2
import com.ss.android.lark.passport.infra.base.network.consistent.entity.MelbeBexHelper
import com.ss.android.lark.passport.infra.base.router.RouterAnno
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo
import com.ss.lark.android.passport.biz.feature.verify_mobile_original.mvp.VerifyMoView
import passport.verify.VerifyIdentityModel
import passport.verify.VerifyMoMvpPresenter

@RouterAnno(teaName = "passport_indentity_verify_phone_msg_send_view")
class VerifyMoFragment2 : PassportBaseFragment2() {

    private lateinit var verifyMoView: VerifyMoView
    private lateinit var model: VerifyIdentityModel
    private lateinit var container: CommonUiContainer
    private var stepInfo: VerifyIdentityStepInfo? = null
    private var presenter: VerifyMoMvpPresenter? = null
    private val TAG = "VerifyMoFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container must be assigned before setupPresenter runs, because VerifyMoView is built
        // from this lateinit field.
        this.container = CommonUiContainer.createContainer(requireActivity(), R.layout.sigin_sdk_verify_mobile_original, container, false)
        setupPresenter()
        return this.container.layout
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    private fun setupPresenter() {
        val host = ActivityHost.Host(this)
        verifyMoView = VerifyMoView(host, container)
        if (arguments != null) {
            // If there are no arguments, stepInfo stays null. The model receives it as it is, and
            // getFlowType then returns an empty string.
            stepInfo = arguments!!.getSerializable("verify_step_info") as VerifyIdentityStepInfo?
        }
        val flowPayload = MelbeBexHelper.payloadFromBundle(arguments)
        model = VerifyIdentityModel(stepInfo, flowPayload)
        // The presenter is built last because it needs the host, model and view created above.
        // create() starts it at once.
        presenter = VerifyMoMvpPresenter(host, model, verifyMoView, uniContext)
        presenter?.create()
    }

    override fun getFlowType(): String {
        // Returns empty before setupPresenter has read the arguments, and also when the step or
        // its verifyMo part is absent.
        return stepInfo?.verifyMo?.flowType ?: ""
    }
}
