/*
 * Binds a pinned message search result into a result holder: the title with its subtitle
 * highlighted, the avatar, the body text and a short relative time. bind accepts only MessageItem2
 * items and runs the four parts in a fixed order. When the result carries docs, the body is hidden
 * and filled later by a background task. That task picks the first doc whose name contains the
 * first keyword, builds an icon span for it and posts the highlighted text back to the UI thread.
 * boundItems is written in bindInfo before the task starts, so the posted step can drop results
 * for holders that were rebound in the meantime.
 */
package pin.binder

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.caltazo.viewholder.SearchResultViewHolder
import app.feed.bucket.PinItem
import app.model5.MessageItem2
import app.model5.SearchItem
import com.norriren.framework.thread.CoreThreadPool
import com.norriren.framework.utils.DeviceUtils
import com.ss.android.lark.doc.entity.Doc
import com.ss.android.lark.image.ImageModuleProvider
import com.ss.android.lark.image.entity.LoadParams
import com.ss.android.lark.picker.base.utils.SearchInfoFactory
import com.ss.android.lark.pin.PinModule
import com.ss.android.lark.pin.R
import com.ss.android.lark.utils.StringUtils2
import com.ss.android.lark.utils.UIHelper
import java.util.WeakHashMap
import dimens.dpToPx
import span.AnimatedEmojiSpan
import ui.util.ViewUtils2

class ThreadInfoBinder(context: Context) :
    BaseMessageBinder<SearchResultViewHolder>(context, null) {
    /**
     * Passed unchanged to the relative-time formatter in bindTime; nothing in this class changes
     * it.
     */
    private var isEnabled = true
    // Last item bound to each holder, read on the UI thread before posting mention results
    private val boundItems = WeakHashMap<SearchResultViewHolder, MessageItem2>()
    /**
     * Width left for the body text: the screen width less 76dp on the left and 32dp on the right,
     * each truncated to whole pixels after conversion. For a 1080 px screen at density 3 this is
     * 1080 − 228 − 96 = 756 px.
     */
    private fun measureTextWidth(): Int {
        val screenWidth: Int = DeviceUtils.getScreenWidth(context)
        val ls = context.dpToPx(76f)
        val rs = context.dpToPx(32f)
        return screenWidth - ls.toInt() - rs.toInt()
    }

    // Finds the first doc whose name contains the keyword and shows it as an inline mention
    private fun loadMention(holder: SearchResultViewHolder, item: MessageItem2) {
        // Runs off the UI thread; the holder may be rebound to another item before the result is
        // posted, so the result is applied only if the holder still shows this item.
        CoreThreadPool.getDefault().getCachedThreadPool().execute(object : Runnable {
            override fun run() {
                val source: SearchItem = item.getSource()
                // Only the first keyword is used for matching. The doc name is lowercased before
                // the comparison, but the keyword is used as given.
                val keyword: String = source.getKeywords().get(0) as String
                var doc: Doc? = null
                // The loop variable shadows the item parameter only inside the loop, and the break
                // keeps the earliest match in list order.
                for (item in source.getDocs()) {
                    if ((item.getName().lowercase() as String).contains(keyword)
                    ) {
                        doc = item
                        break
                    }
                }
                // With no matching doc the message content stays hidden as set in bindInfo.
                if (doc == null) {
                    return
                }
                // The leading '$' is a single character, and the span set on range 0 to 1 covers
                // only it, so the doc name starts at index 1.
                val builder = SpannableStringBuilder("\$" + doc.getName())
                val span: AnimatedEmojiSpan.Builder =
                    AnimatedEmojiSpan.Builder(context, AnimatedEmojiSpan.IconSource(doc.getName()))
                        .setText("")
                        .setSize(holder.messageContent.getTextSize()
                            .toInt())
                // Without a doc type, no icon is set on the span builder.
                if (doc.getDocType() != null) {
                    span.setIcon(PinModule.Companion.getDependency().getDocDependency().getDocInlineGrayIcon(doc.getDocType().getNumber()))
                }
                // INCLUSIVE_EXCLUSIVE means text inserted at index 0 would join the span, while
                // text inserted at index 1 would not.
                builder.setSpan(span.build(), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Highlighting and ellipsizing run here on the worker thread, using the view's
                // paint and the measured width, so only the view updates are left for the UI
                // thread.
                val text: SpannableString = StringUtils2.highlightAndEllipsize(
                    builder, source.getKeywords(),
                    holder.messageContent.getPaint(), measureTextWidth(),
                    ViewUtils2.getColor5(
                        holder.messageContent.getContext(),
                        R.color.function_info_fill_default
                    )
                )
                CoreThreadPool.getDefault().getUIExecutor().execute(object : Runnable {
                    override fun run() {
                        // This is an identity check. If bindInfo has since stored a different item
                        // for this holder, the stale text is dropped and the holder keeps what the
                        // newer bind set.
                        if (boundItems[holder] !== item) return
                        holder.messageContent.setVisibility(View.VISIBLE)
                        holder.messageContent.setTranslateEmojiCode(false)
                        holder.messageContent.setText(text)
                    }
                })
            }
        })
    }

    private fun bindTitle(holder: SearchResultViewHolder, item: MessageItem2) {
        val source: SearchItem = item.getSource()
        val spannableString: SpannableString = StringUtils2.highlight(
            source.getTitle(),
            source.getSubtitle(),
            ViewUtils2.getColor5(
                holder.groupName.getContext(),
                R.color.function_info_fill_default
            )
        )
        holder.groupName.setText(spannableString)
    }

    private fun bindAvatar(holder: SearchResultViewHolder, item: MessageItem2) {
        // An empty avatar key skips loading and shows the transparent color directly.
        if (item.getAvatarKey().length == 0) {
            holder.avatar.setImageResource(R.color.lkui_transparent)
        } else {
            val avatarHolderKey: String = item.getAvatarKey()
            val avatarImageKey: String = item.getAvatarName()
            val holderSize: Int = UIHelper.dp2px(40f)
            // The placeholder and error images use the same transparent resource as an empty key.
            val loadParams: LoadParams = LoadParams().setPlaceholderResId(R.color.lkui_transparent)
                .setErrorResId(R.color.lkui_transparent)
            ImageModuleProvider.createModule()
                .loadAvatar(context, holder.avatar, avatarHolderKey, avatarImageKey, loadParams)
        }
    }

    private fun bindInfo(holder: SearchResultViewHolder, item: MessageItem2) {
        val source: SearchItem = item.getSource()
        // The item is recorded before loadMention starts so the posted result can compare against
        // the latest item for this holder. Every branch records it, so a later text-only bind also
        // cancels a pending doc result.
        boundItems[holder] = item
        // Docs take priority over plain text: when both exist, the text is not shown.
        if (!source.getDocs().isEmpty()) {
            holder.messageContent.setVisibility(View.GONE)
            loadMention(holder, item)
        } else if (source.getText().length > 0) {
            holder.messageContent.setTranslateEmojiCode(false)
            holder.messageContent.setText(
                StringUtils2.highlightAndEllipsize(
                    source.getText(), source.getKeywords(),
                    holder.messageContent.getPaint(), measureTextWidth(),
                    ViewUtils2.getColor5(
                        holder.messageContent.getContext(),
                        R.color.function_info_fill_default
                    )
                )
            )
            holder.messageContent.setVisibility(View.VISIBLE)
        } else {
            // With neither docs nor text, the body stays hidden.
            holder.messageContent.setVisibility(View.GONE)
        }
    }

    private fun bindTime(holder: SearchResultViewHolder, item: MessageItem2) {
        holder.messageTime.setText(
            SearchInfoFactory.formatRelativeTimeShort(
                context, item.getMessage().getUpdateTime(),
                isEnabled
            )
        )
    }

    /**
     * Items of any other PinItem type leave the holder untouched, including whatever a previous
     * bind left in it.
     */
    override fun bind(holder: SearchResultViewHolder, position: Int, item: PinItem) {
        if (item !is MessageItem2) return
        bindTitle(holder, item)
        bindAvatar(holder, item)
        bindInfo(holder, item)
        bindTime(holder, item)
    }


    override fun createViewHolder(inflater: LayoutInflater?, group: ViewGroup): SearchResultViewHolder {
        return SearchResultViewHolder.SearchResultViewHolderFactory.create(inflater, group)
    }

    private companion object

}
