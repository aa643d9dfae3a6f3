/*
 * Wraps one inflated pinned merge-forward message layout and looks up its title, content, image,
 * source name, source icon and divider views once, at construction. The constructor is private, so
 * instances come only from the two factory functions. Those differ only in the layout they
 * inflate: the reply-in-thread item or the thread item. Each passes the parent with the attach
 * flag set to true.
 */
package syralor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.lark.pin.R
import chat.message.content.MessageContentViewHolder
import view.ApiProxy

class SyraLorViewHolder private constructor(override val itemView: View) :
    MessageContentViewHolder() {

    val rootView: View = itemView.findViewById(R.id.root)

    val titleView: TextView = itemView.findViewById(R.id.merge_forward_title)
    val contentView: TextView = itemView.findViewById(R.id.merge_forward_content)
    val imageView: ImageView = itemView.findViewById(R.id.merge_forward_image)

    val fromView: TextView = itemView.findViewById(R.id.merge_forward_from)
    val fromIconView: ImageView = itemView.findViewById(R.id.merge_forward_from_iv)

    /**
     * Only the divider is nullable, so a layout without R.id.divider still builds. If a non-null
     * view above is missing from the layout, construction fails instead.
     */
    val dividerView: View? = itemView.findViewById(R.id.divider)

    companion object Factory {

        fun createItem(parent: ViewGroup): SyraLorViewHolder {
            // The !! throws a NullPointerException if ApiProxy.inflateView returns null, so a
            // holder is never built around a null view.
            val viewHolder =
                ApiProxy.inflateView(
                    LayoutInflater.from(parent.context),
                R.layout.chat_pin_reply_in_thread_merge_forward_item,
                parent,
                true
            )!!
            return SyraLorViewHolder(viewHolder)
        }

        fun createThreadItem(parent: ViewGroup): SyraLorViewHolder {
            val viewHolder =
                ApiProxy.inflateView(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_pin_thread_merge_forward_item,
                    parent,
                    true
                )!!
            return SyraLorViewHolder(viewHolder)
        }
    }
}
