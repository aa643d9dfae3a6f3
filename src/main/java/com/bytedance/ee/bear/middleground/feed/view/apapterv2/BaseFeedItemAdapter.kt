/*
 * Builds one vertical item with a title, a quote view and a frame for the subclass's content, then
 * fills it for each notice in bind. Subclasses supply createContentView, called once per item, and
 * bindSubContent, called on every bind. bind finds its views by the ids that createItemView set,
 * so it only works on views built by createItemView.
 */
package com.bytedance.ee.bear.middleground.feed.view.apapterv2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.middleground.feed.R
import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.Notice

/**
 * Shows the notices of one content type in the notice panel: the notice's title, its quoted text
 * (up to [shouldShowQuote] lines; none at 0) and the content view the type adds. A click on the
 * item reads the notice: [onNoticeAction] gets the action ("click"), the notice id, the document
 * URL, whether it was read before, and the notice.
 */
abstract class BaseFeedItemAdapter<T>(
    private val onNoticeAction: (String, String, String, Boolean, Notice<*>) -> Unit,
    @Suppress("unused") private val onEmojiClick: (String) -> Unit,
    private var isCompact: Boolean,
) {
    /** How many lines of the quoted text show; 0 shows none. */
    open fun shouldShowQuote(): Int = 0

    abstract fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View

    abstract fun bindSubContent(holder: View, subView: FrameLayout, notice: Notice<T>, position: Int)

    /**
     * Only later bind calls see the change; items already bound keep their current quote state.
     */
    fun setCompact(compact: Boolean) {
        isCompact = compact
    }

    fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        val context = parent.context
        val item = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        item.addView(TextView(context).apply { id = R.id.feed_notice_title })
        item.addView(TextView(context).apply { id = R.id.feed_notice_quote })
        val subView = FrameLayout(context).apply { id = R.id.feed_notice_sub_content }
        subView.addView(createContentView(inflater, subView))
        item.addView(subView)
        return item
    }

    fun bind(holder: View, notice: Notice<T>, position: Int) {
        holder.findViewById<TextView>(R.id.feed_notice_title).text = notice.title
        // Compact mode hides the quote whatever the subclass allows. For example, shouldShowQuote
        // returning 2 gives 2 lines normally and none when compact.
        val quoteLines = if (isCompact) 0 else shouldShowQuote()
        holder.findViewById<TextView>(R.id.feed_notice_quote).apply {
            visibility = if (quoteLines > 0 && !notice.quote.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Kept at least 1, so a hidden quote never gets maxLines 0.
            maxLines = Math.max(quoteLines, 1)
            text = notice.quote
        }
        bindSubContent(holder, holder.findViewById(R.id.feed_notice_sub_content), notice, position)
        holder.setOnClickListener {
            // The read state is taken before the notice is marked, so the first click reports
            // false and later clicks report true.
            val wasRead = notice.isRead
            notice.isRead = true
            onNoticeAction(ACTION_CLICK, notice.noticeId, notice.docUrl, wasRead, notice)
        }
    }

    companion object {
        const val ACTION_CLICK = "click"
    }
}
