/*
 * bindStatus casts the view to TextView, so it expects the view made by createStatusView.
 * createTime is read as epoch milliseconds and shown in the default time zone; for example, 0
 * shows 00:00 in UTC.
 */
package chat.statuslayout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import message.item.MessageItem2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The status line under a message's bubble: the time the message was sent (hours and minutes). */
open class DefaultStatusLayoutProvider {
    open fun createStatusView(parent: ViewGroup): TextView = TextView(parent.context).apply { textSize = 11f }

    open fun bindStatus(view: View, item: MessageItem2<*>) {
        (view as TextView).text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(item.message.createTime))
    }
}
