/*
 * Holds the widgets of the code screen and turns taps into Listener calls: submit passes the
 * trimmed code, and resend asks for a new one. The presenter drives it back through showError,
 * showLoading and hideLoading, and reaches the host's callback through viewListener. The view
 * attaches itself to the container as soon as it is built, and create must run before the buttons
 * respond.
 */
package com.ss.lark.android.passport.biz.feature.verify_code.mvp

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.signin.base.SignInView
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo
import verifycode.VerifyCodeCallback

/**
 * The verify-code screen: the step's title and subtitle, the field for the code that was sent,
 * a button to submit it and one to have it sent again, and the error of a failed check.
 */
class VerifyCodeView(
    private val host: ActivityHost,
    val viewListener: ViewListener,
    container: CommonUiContainer
) : SignInView<VerifyCodeView.Listener> {

    /** What the page that shows this view hands it: the flow's token, the host's hooks and the step's info. */
    interface ViewListener {
        fun getToken(): String?
        fun getCallback(): VerifyCodeCallback?
        fun getBean(): VerifyIdentityStepInfo.VerifyIdentifyBean?
    }

    /** Takes the user's actions. */
    interface Listener {
        fun onSubmit(code: String)
        fun onResend()
    }

    /**
     * Set by setListener and cleared by destroy, so taps after destroy call nothing.
     */
    private var listener: Listener? = null
    /**
     * A token set here takes precedence over the one viewListener supplies.
     */
    private var token: String? = null
    private val title: TextView = container.contentView.findViewById(R.id.verify_code_title)
    private val subtitle: TextView = container.contentView.findViewById(R.id.verify_code_subtitle)
    private val input: EditText = container.contentView.findViewById(R.id.verify_code_input)
    private val error: TextView = container.contentView.findViewById(R.id.verify_code_error)
    private val submit: Button = container.contentView.findViewById(R.id.verify_code_submit)
    private val resend: Button = container.contentView.findViewById(R.id.verify_code_resend)

    init {
        container.attachView(this)
    }

    fun setToken(token: String?) {
        this.token = token
    }

    /**
     * With no setToken call, or after setToken(null), this returns viewListener's token.
     */
    fun getToken(): String? = token ?: viewListener.getToken()

    override fun create() {
        showInfo(viewListener.getBean())
        submit.setOnClickListener {
            val code = input.text?.toString()?.trim().orEmpty()
            // An empty or whitespace-only code never reaches the listener; the user sees the
            // empty-code message instead.
            if (code.isEmpty()) {
                showError(host.getContext()?.getString(R.string.passport_verify_code_empty))
            } else {
                // Clears a previous failure before the new submit, so an old message does not stay
                // beside the loading state.
                showError(null)
                listener?.onSubmit(code)
            }
        }
        resend.setOnClickListener { listener?.onResend() }
    }

    override fun destroy() {
        listener = null
    }

    override fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * A null bean leaves both the title and the subtitle empty.
     */
    fun showInfo(bean: VerifyIdentityStepInfo.VerifyIdentifyBean?) {
        title.text = bean?.title
        subtitle.text = bean?.subtitle
    }

    /** Shows [message] under the field; null hides it. */
    fun showError(message: String?) {
        error.text = message
        error.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun showLoading() {
        host.showLoading()
    }

    fun hideLoading() {
        host.hideLoading()
    }
}
