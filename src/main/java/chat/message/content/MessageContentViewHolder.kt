package chat.message.content

import android.view.View

/** Holds the views of one message's content in a message cell. */
abstract class MessageContentViewHolder {
    abstract val itemView: View
}
