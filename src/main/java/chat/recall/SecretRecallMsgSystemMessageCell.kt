/*
 * Builds its item view in code rather than from a layout, since getLayoutResId is 0. Every item
 * binds the same fixed string, so the item's content is never read.
 */
package chat.recall

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import com.ss.android.lark.R
import message.item.MessageItem2
import render.base.ItemBinder
import render.base.ItemViewHolder

/** A recalled secret message shown as a centred system line, without bubble or status. */
class SecretRecallMsgSystemMessageCell(
    private val chatContext: ChatContext2,
    private val callbackHub: ChatMessageListener?
) : ItemBinder<MessageItem2<*>, SecretRecallMsgSystemMessageCell.Holder>() {

    class Holder : ItemViewHolder() {
        lateinit var text: TextView

        override fun onInitView(view: View) {
            // The cast holds for the TextView that createItemView makes.
            text = view as TextView
        }
    }

    override fun getLayoutResId(): Int = 0

    override fun createItemView(viewGroup: ViewGroup): View = TextView(viewGroup.context).apply {
        // Full width with centred gravity puts the line in the middle of the list.
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bindItem(holder: Holder, item: MessageItem2<*>) {
        holder.text.setText(R.string.chat_secret_recall_system)
    }
}
