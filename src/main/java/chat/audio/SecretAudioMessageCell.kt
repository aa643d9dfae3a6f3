package chat.audio

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import com.ss.android.lark.chat.base.view.vo.message.AudioContentVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2

/** A secret chat's audio message: a play mark and its length (m:ss); a tap goes to the chat's listener to play it. */
class SecretAudioMessageCell(chatContext: ChatContext2, callbackHub: ChatMessageListener?) :
    MessageCell(chatContext, callbackHub) {
    override fun createContentView(parent: ViewGroup): View = TextView(parent.context)

    override fun bindContent(view: View, item: MessageItem2<*>) {
        val seconds = (item.content as AudioContentVO).durationMillis / 1000
        (view as TextView).text = String.format("\u25B6 %d:%02d", seconds / 60, seconds % 60)
    }
}
