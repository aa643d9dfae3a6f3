package chat.widget2

import caltalio.vo.CaltaLioItem
import com.ss.android.lark.chat.entity.chat.Chat

/** What the chat's widgets act in: the chat, and who is told when a widget is clicked. */
class CaltaLioContext(
    val chat: Chat,
    var clickListener: OnWidgetClickListener? = null
) {
    fun interface OnWidgetClickListener {
        fun onClick(item: CaltaLioItem, position: Int)
    }
}
