/*
 * Shows the number and text from the step info and passes button taps to the VerifyMoUi listener.
 * showVerifyMoInfo must run before the buttons are useful: it stores the info that the send tap
 * reads, and it enables both buttons only when a number is present. Loading and back navigation go
 * to the activity host.
 */
package com.ss.lark.android.passport.biz.feature.verify_mobile_original.mvp

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ss.android.lark.passport.infra.base.architecture.ActivityHost
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.base.ui.CommonUiContainer
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo
import passport.verifymo.VerifyMoUi

/**
 * The verify-by-sent-message screen: the number and text the user must send, a button that
 * opens the messages app with them, and one to go on once the message is sent.
 */
class VerifyMoView(private val host: ActivityHost, private val container: CommonUiContainer) : VerifyMoUi {
    private var listener: VerifyMoUi.Listener? = null
    /**
     * The info last shown; the send button reads number and content from it at tap time, not at
     * create.
     */
    private var info: VerifyIdentityStepInfo.VerifyMoIdentifyBean? = null
    private val title: TextView = container.contentView.findViewById(R.id.verify_mo_title)
    private val number: TextView = container.contentView.findViewById(R.id.verify_mo_number)
    private val content: TextView = container.contentView.findViewById(R.id.verify_mo_content)
    private val sendButton: Button = container.contentView.findViewById(R.id.verify_mo_send)
    private val sentButton: Button = container.contentView.findViewById(R.id.verify_mo_sent)

    override fun create() {
        sendButton.setOnClickListener { listener?.onSendMessage(info?.number, info?.content) }
        sentButton.setOnClickListener { listener?.onSendFailed() }
    }

    override fun destroy() {
        listener = null
    }

    override fun setListener(listener: VerifyMoUi.Listener) {
        this.listener = listener
    }

    override fun showVerifyMoInfo(info: VerifyIdentityStepInfo.VerifyMoIdentifyBean?) {
        this.info = info
        title.text = info?.title
        number.text = info?.number
        content.text = info?.content
        // A null info or an empty number disables both buttons, so neither button fires while
        // there is no number to send to.
        val ready = !info?.number.isNullOrEmpty()
        sendButton.isEnabled = ready
        sentButton.isEnabled = ready
    }

    override fun showLoading() {
        host.showLoading()
    }

    override fun hideLoading() {
        host.hideLoading()
    }

    override fun navigateBack() {
        // Passes to the activity's back handling; when no activity is attached, nothing happens.
        host.getActivity()?.onBackPressed()
    }
}
