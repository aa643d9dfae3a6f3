/*
 * Shows a dialog whose message can hold one clickable link marked by @@ on each side. apply takes
 * the message, its view and the link listener from a JumpMessageDialogBuilder; onCreateContent
 * then finds the message view in the created content and applies the link. A one-time pre-draw
 * check left-aligns messages that wrap past two lines.
 */
package vc.jumpdialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.ss.android.vc.R
import vc.view.ViewTreeListener
import java.util.regex.Pattern

/**
 * 最大宽度弹窗，消息中 @@ 包裹的文本显示为可点击链接
 */
open class JumpMaxWidthDialogController(context: Context) : UDDialogController(context) {

    private var messageView: TextView? = null

    private var message: String = ""

    private var callback: OnLinkClickListener? = null

    /**
     * Any other builder type throws; the message and callback copied here are what
     * applyClickableLink later reads.
     */
    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        if (builder !is JumpMessageDialogBuilder) {
            throw IllegalArgumentException("builder should be LKVCJumpMaxWidthDialogBuilder, but actually ${builder.javaClass.simpleName}")
        }
        super.apply(builder, dialog)
        messageView = builder.messageView
        message = builder.message
        callback = builder.callback
    }

    override fun onCreateContent(): View? {
        val contentView = super.onCreateContent()
        // Replaces the builder's view with the one in the created content.
        messageView = contentView?.findViewById(R.id.ud_dialog_content_message_tv)
        applyClickableLink()
        messageView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeListener("LKVCJumpMaxWidthDialogController_onCreateContent") {
            override fun onPreDraw(): Boolean {
                super.onPreDraw()
                // Runs once after layout, when the line count is known; the listener removes
                // itself below.
                if (messageView?.lineCount ?: 0 > 2) {
                    messageView?.gravity = Gravity.START
                }
                messageView?.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        })
        return contentView
    }

    private fun applyClickableLink() {
        var linkStart = 0
        var linkEnd = 0
        val pattern = Pattern.compile("@@.*?@@")
        val matcher = pattern.matcher(message)
        var formatMessage = message
        // Only the last @@...@@ match is unwrapped and made clickable.
        while (matcher.find()) {
            val matchedStr = matcher.group()
            // Strips the @@ on each side; e.g. "Tap @@here@@ now" gives "Tap here now", linkStart
            // 4, linkEnd 8.
            val linkContent = message.substring(matcher.start() + 2, matcher.end() - 2)
            formatMessage = message.replace(matchedStr, linkContent)
            linkStart = matcher.start()
            linkEnd = linkStart + linkContent.length
        }
        // linkEnd stays 0 with no match, leaving the raw message as plain text.
        if (linkEnd > 0) {
            val ss = SpannableString(formatMessage)
            ss.setSpan(ClickableLinkSpan(callback), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            messageView?.text = ss
            // Needed for taps to reach ClickableLinkSpan.onClick; the transparent highlight hides
            // the tap highlight.
            messageView?.movementMethod = LinkMovementMethod.getInstance()
            messageView?.highlightColor = Color.TRANSPARENT
        } else {
            messageView?.text = message
        }
    }

    interface OnLinkClickListener {
        fun onLinkClicked()
    }
}
