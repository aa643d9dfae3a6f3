/*
 * Hosts the verify-code screen by wiring a VerifyCodeView and a VerifyCodePresenter onto a
 * reusable UI container each time the view is created. The token must be set before onCreateView,
 * because initVerifyView copies it into the view, the VerifyModel2 and SceneContext at that point.
 * The callback, by contrast, is read lazily through the view listener. Step info and payload come
 * from the fragment arguments and form the VerifyModel2 shared by the presenter and the listener.
 */
package verifycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.passport.base.core.log.PassportLog
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.android.lark.passport.infra.base.architecture.PassportBaseFragment2
import com.ss.android.lark.passport.infra.base.network.consistent.entity.MelbeBexHelper
import com.ss.android.lark.passport.infra.base.router.RouterAnno
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo
import com.ss.lark.android.passport.biz.feature.verify_code.mvp.VerifyCodePresenter
import com.ss.lark.android.passport.biz.feature.verify_code.mvp.VerifyCodeView
import passport.VerifyModel2

@RouterAnno
class VerifyCodeFragment2 : PassportBaseFragment2() {

    companion object {
    }

    private var rootView: View? = null
    private var presenter: VerifyCodePresenter? = null
    /**
     * Created once and kept across view recreations; see the check in onCreateView.
     */
    private lateinit var uiContainer: CommonUiContainer

    private var callback: VerifyCodeCallback? = null
    private var token: String? = null
    private var verifyModel: VerifyModel2? = null

    /**
     * Answers the view's queries from the fragment's current fields, so a callback set after
     * creation is still seen.
     */
    private val viewListener = object : VerifyCodeView.ViewListener {
        override fun getToken(): String? {
            return this@VerifyCodeFragment2.token
        }

        override fun getCallback(): VerifyCodeCallback? {
            return this@VerifyCodeFragment2.callback
        }

        override fun getBean(): VerifyIdentityStepInfo.VerifyIdentifyBean? {
            return verifyModel?.verifyIdentifyBean
        }
    }

    private fun initVerifyView() {
        val argsHost = ActivityHost.Host(this)
        val view = VerifyCodeView(
            argsHost,
            viewListener,
            uiContainer
        )
        view.setToken(this@VerifyCodeFragment2.token)
        // A missing argument yields null step info, which VerifyModel2 and SceneContext receive as
        // is.
        val stepInfo = (arguments?.getSerializable("verify_step_info") as VerifyIdentityStepInfo?)
        val payload = MelbeBexHelper.payloadFromBundle(arguments)
        verifyModel = VerifyModel2(stepInfo, token, payload)
        presenter = VerifyCodePresenter(argsHost, verifyModel!!, view, uniContext)
        presenter?.create()
        // The last argument is the stored record for the context's cp, or "no_records" when cp is
        // null or empty.
        SceneContext.start(
            token,
            verifyModel?.verifyIdentifyBean,
            stepInfo?.enableClientLoginMemory,
            VerifyRecordStore.getRecord(uniContext?.cp)
        )
        PassportLog.info("VerifyCodeFragment", "n_page_verify_code_start")
    }

    fun setCallback(callback: VerifyCodeCallback?) {
        this.callback = callback
    }

    fun setToken(token: String?) {
        this.token = token
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container survives onDestroyView, so only the first creation inflates the layout and
        // later ones reuse it.
        if (!::uiContainer.isInitialized) {
            uiContainer = CommonUiContainer.factory.create(
                requireActivity(), R.layout.signin_sdk_fragment_verify_code, container, false
            )
        }
        rootView = uiContainer.layout
        initVerifyView()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // presenter is not cleared here; the next onCreateView replaces it with a new one.
        presenter?.destroy()
    }
}
