/*
 * Renders one kind of chat message row as a vertical layout: a bubble frame around the renderer's
 * content view, then a status view. createItemView builds that tree, Holder.onInitView finds its
 * parts by child position, and bindItem fills them for each item. The content goes to the
 * MessageCell and the status to the status provider. The holder remembers the content object it
 * last bound, so a reused row can skip the renderer's work when the item's content is the same
 * instance.
 */
package app.list.model

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.callback2.ChatMessageListener
import chat.bubble4.BubbleStyleBase
import chat.statuslayout.DefaultStatusLayoutProvider
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageBubbleConfig
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2
import render.base.ItemBinder
import render.base.ItemListener
import render.base.ItemViewHolder

/**
 * The binder of a message cell made by [CellFactoryBuilder]: the renderer's content in a bubble
 * (styled by [style]; none when null) and a status line. A row already showing the same content
 * only has its bubble and status bound again; [cellFactory], the same cell with [forceRebind], binds
 * the content again every time (for items whose row must be drawn anew).
 */
class BubbleCellFactory<T : MessageItem2<*>>(
    private val renderer: MessageCell,
    private val style: BubbleStyleBase?,
    private val statusLayoutProvider: DefaultStatusLayoutProvider,
    private val host: ChatMessageListener?,
    private val pageConfig: MessageBubbleConfig,
    private val forceRebind: Boolean
) : ItemBinder<T, BubbleCellFactory.Holder>() {

    /** The same cell, binding each item's content again however often it is shown. */
    val cellFactory: BubbleCellFactory<T> by lazy {
        // An instance that already forces rebinding returns itself. Otherwise the copy is made
        // once and takes the same listener, so clicks still reach the same handler.
        if (forceRebind) this else BubbleCellFactory<T>(renderer, style, statusLayoutProvider, host, pageConfig, true)
            .also { it.setListener(listener) }
    }

    class Holder : ItemViewHolder() {
        lateinit var bubble: ViewGroup
        lateinit var content: View
        lateinit var status: TextView
        /**
         * Holds the item content last passed to the renderer, which bindItem compares by identity.
         */
        var boundContent: Any? = null

        /**
         * These positions match createItemView: the bubble is child 0 of the row, the status is
         * child 1, and the content is child 0 of the bubble.
         */
        override fun onInitView(view: View) {
            val row = view as ViewGroup
            bubble = row.getChildAt(0) as ViewGroup
            content = bubble.getChildAt(0)
            status = row.getChildAt(1) as TextView
        }
    }

    override fun getLayoutResId(): Int = 0

    override fun createItemView(viewGroup: ViewGroup): View {
        val context = viewGroup.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val bubble = FrameLayout(context)
        bubble.addView(renderer.createContentView(bubble))
        row.addView(bubble, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        row.addView(statusLayoutProvider.createStatusView(row))
        return row
    }

    override fun resolveValueClass(): Class<*> = MessageItem2::class.java

    /**
     * Every factory whose renderer has the same class returns the same type, whatever its style or
     * forceRebind, so their rows may be reused for each other.
     */
    override fun getItemViewType(): Int = BubbleCellFactory::class.java.hashCode() * 31 + renderer.javaClass.hashCode()

    override fun bindItem(holder: Holder, item: T) {
        // The check is by identity: a new content object rebinds even when it equals the old one.
        // A row that showed another item with the same content instance skips the rebind.
        if (forceRebind || holder.boundContent !== item.content) {
            renderer.bindContent(holder.content, item)
            holder.boundContent = item.content
        }
        // The background is cleared because rows of one view type may come from a styled factory.
        if (style != null) style.apply(holder.bubble, item) else holder.bubble.background = null
        holder.status.visibility = if (pageConfig.showStatus) View.VISIBLE else View.GONE
        statusLayoutProvider.bindStatus(holder.status, item)
        // Listeners are set again on every bind so they capture the current item, not the one the
        // row first showed.
        holder.content.setOnClickListener { host?.onContentClick(item) }
        holder.itemView.setOnClickListener { notifyClick(holder, item) }
        holder.itemView.setOnLongClickListener { notifyLongClick(holder, item) }
    }
}
