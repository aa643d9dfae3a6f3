/*
 * Shows a one-line notice that the user's real name is verified. On each bind it records the bound
 * message's id and applies the chat's block background.
 */
package realnameview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import bot.chat.BotChatContextImpl
import chat.validation.MessageHolder
import com.ss.android.lark.R

/**
 * The notice under a bot's answer that the user's real name is verified: one line, on the chat
 * page's block background when it has one.
 */
class RealNameVerifiedView(context: Context) {
    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setText(R.string.real_name_verified_notice)
    }

    val view: View
        get() = textView

    /** The message the notice is bound to; null until bound. */
    var messageId: String? = null
        private set

    fun bind(messageHolder: MessageHolder, chatContext: BotChatContextImpl) {
        // Set before styling, so messageId always names the last bound message.
        messageId = messageHolder.message.messageId
        val background = chatContext.blockConfig?.eventHandler?.rootBackgroundRes
        // Without a block background the background is cleared, so a view bound again keeps none
        // from an earlier bind.
        if (background != null) textView.setBackgroundResource(background) else textView.background = null
    }
}
