/*
 * Turns one link search result into a URL preview row. bind is the entry point: bindIcon fills the
 * avatar, then bindContent picks a highlight color and calls bindTitle and bindSubtitle.
 * bindSubtitle builds its text either from the result's extra info blocks or from the sender name
 * and time, depending on a flag in displaySettings. Each bind replaces both click listeners, so a
 * recycled holder always acts on the item it currently shows.
 */
package searchlink

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.di.resolveApplication
import app.repo2.VfsPathResolver
import com.bytedance.lark.pb.search.v2.ExtraInfoBlockSegment
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.framework.utils.CollectionUtils
import com.norriren.framework.utils.KeyboardUtils
import com.ss.android.lark.chat.search.R
import com.ss.android.lark.search.SearchDependencyHolder
import com.ss.android.lark.search.dto.HighlightParser
import com.ss.android.lark.search.dto.SearchConfig
import com.ss.android.lark.search.dto.info.SearchLinkInfo
import com.ss.android.lark.search.dto.info.TagContent
import com.ss.android.lark.search.result.binder.TagEnabledCheck
import com.ss.android.lark.search.result.binder.bind.ViewInChatClickListener
import com.ss.android.lark.search.ui.result.view.TagSpanHelper
import search.ui.empty.SearchImageLoader
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.utils.StringUtils2
import com.ss.android.lark.utils.TimeFormatUtils
import com.ss.android.lark.utils.UIHelper
import feature.FeatureGate
import belvara.SearchTalreRel
import java.util.Date
import urlpreview3.UrlPreviewViewHolder
import ui.util.ViewUtils2

class SearchLinkViewBinder(
    private val context: Context,
    private val searchDto: SearchConfig
) : TagEnabledCheck {

    /**
     * Resolved once, when the binder is built. It is only handed to SearchImageLoader on the
     * feature-gated icon path.
     */
    private var chatService: VfsPathResolver =
        LarkContext.getApplication().resolveApplication(VfsPathResolver::class.java)

    /**
     * isTagEnabled returns this, and it turns title highlighting on. It is never reassigned in
     * this class, so every bind highlights.
     */
    private var titleHighlightEnabled = true

    /**
     * Its flags choose the subtitle path and set the more-types option passed to HighlightParser.
     */
    private val displaySettings: SearchTalreRel = SearchTalreRel()

    /**
     * Used by the open-chat click. The result's position field serves as the chat type and
     * threadPosition as the thread type.
     */
    private val chatClickListener = object : ViewInChatClickListener<SearchLinkInfo>() {
        override fun getChatId(data: SearchLinkInfo): String = data.chatId

        override fun getChatType(data: SearchLinkInfo): Int = data.position

        override fun getThreadId(data: SearchLinkInfo): String = data.threadId

        override fun getThreadType(data: SearchLinkInfo): Int = data.threadPosition
    }

    /**
     * Keeps order and duplicates, and returns an empty list for an empty or untagged list.
     */
    private fun extractHighlightTexts(tagList: List<TagContent>): List<String> {
        val highlightTexts = mutableListOf<String>()
        tagList.forEach {
            if (it.tag == "h") {
                highlightTexts.add(it.content.content)
            }
        }
        return highlightTexts
    }

    /**
     * Any parse failure gives 0, so a bad timestamp segment formats as Date(0) instead of
     * throwing.
     */
    private fun parseLongOrZero(s: String): Long = try {
        s.toLong()
    } catch (e: Exception) {
        0
    }

    /**
     * Both branches write sendMsgView, so a recycled holder never keeps an old subtitle.
     */
    private fun bindSubtitle(holder: UrlPreviewViewHolder, info: SearchLinkInfo) {
        // The sequence is lazy: blocks are only joined until one yields highlight content.
        if (displaySettings.isExtroInfoUpdateEnabled()) {
            // Uses the first extra info block that yields highlight text; otherwise the subtitle is cleared.
            val highlightContent = info.extraInfoSummary?.extraInfoList?.asSequence()
                ?.map { block ->
                    block.block_segments.mapIndexed { index, segment ->
                        val text = segment?.text_highlighted?.let { text ->
                            if (segment.type === ExtraInfoBlockSegment.SegmentTextType.TIMESTAMP) {
                                // Timestamp segments hold seconds, which are scaled to
                                // milliseconds.
                                TimeFormatUtils.formatDateForLocale(
                                    context,
                                    Date(parseLongOrZero(text) * 1000),
                                    SearchDependencyHolder.getInstance().commonDependency.cachedLanguageSetting,
                                    true
                                )
                            } else {
                                text
                            }
                        } ?: ""

                        // Each non-empty segment except the last gets the separator. For example,
                        // "a", "", "b" with " | " gives "a | b", while "a", "" gives "a | " with
                        // the separator left at the end.
                        if (index < block.block_segments.size - 1 && text.isNotEmpty()) {
                            text + block.segment_separator
                        } else {
                            text
                        }
                    }.reduceOrNull { acc, s -> acc + s }
                }?.firstNotNullOfOrNull { highlightText ->
                    highlightText?.let { HighlightParser.normalize(it) }?.let { highlight ->
                        HighlightParser.toHighlightText(highlight, displaySettings.isUrlIconMoreTypesEnabled())
                    }
                }

            // Null means no block produced content, so control falls through to clearing the text.
            if (highlightContent != null) {
                val text = SpannableStringBuilder(highlightContent.getText())
                // With no highlight ranges the plain text is shown. Otherwise the tag spans are
                // applied to the builder before it is set.
                if (CollectionUtils.isEmpty(highlightContent.getHighlights())) {
                    holder.getSendMsgView().text = text
                } else {
                    TagSpanHelper.applyTagSpans(
                        text,
                        holder.getSendMsgView(),
                        highlightContent.getHighlights(),
                        context.resources.getColor(R.color.lkui_B500)
                    )
                    holder.getSendMsgView().text = text
                }
                // Returning here keeps the clear below from wiping the text just set.
                return
            }

            holder.getSendMsgView().text = ""
        } else {
            // createTime is in seconds, so it is scaled to milliseconds for Date.
            val dateStr = TimeFormatUtils.formatDateForLocale(
                context,
                Date((info.createTime * 1000)),
                SearchDependencyHolder.getInstance().commonDependency.cachedLanguageSetting,
                true
            )
            // A null fromName still leaves the leading space, giving " <label> <date>".
            val sendMsgTxt = (info.fromName ?: "") + " " + UIHelper.getString(R.string.Lark_Legacy_PinPostAt) + " " + dateStr
            holder.getSendMsgView().text = sendMsgTxt
        }
    }

    /**
     * There are three paths. With the gate on, the loader gets the icon, the image set and the URL
     * at 42dp. With an empty URL, the static background is used. Otherwise loadImage runs with the
     * background as its fallback, passing the raw 42 without dp conversion.
     */
    private fun bindIcon(holder: UrlPreviewViewHolder, info: SearchLinkInfo) {
        if (FeatureGate.isUdIconEnabled()) {
            val iconBg = UDIconUtils.getIconDrawable(context, R.drawable.search_in_chat_link_bg)
            SearchImageLoader.loadIconOrImage(
                context,
                iconBg,
                holder.getAvatarView(),
                info.udIcon,
                info.imageSet,
                info.imageUrl,
                UIHelper.dp2px(42.0f),
                UIHelper.dp2px(42.0f),
                chatService
            )
        }
        else if (TextUtils.isEmpty(info.imageUrl)) {
            holder.getAvatarView().setImageResource(R.drawable.search_in_chat_link_bg)
        }
        else {
            SearchDependencyHolder.getInstance().commonDependency.loadImage(
                context,
                info.imageUrl,
                holder.getAvatarView(),
                null,
                UDIconUtils.getIconDrawable(context, R.drawable.search_in_chat_link_bg),
                42,
                42
            )
        }

        // Applied after any of the paths, so every icon gets the same 7dp inset and centered fit.
        val padding = ViewUtils2.dp2px(7)
        holder.getAvatarView().setPadding(padding, padding, padding, padding)
        holder.getAvatarView().scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun bindTitle(holder: UrlPreviewViewHolder, info: SearchLinkInfo, textColor: Int) {
        var title: CharSequence?
        title = if (!TextUtils.isEmpty(info.title)) {
            info.title
        } else {
            info.originalUrl
        }

        holder.getNameView().text = if (isTagEnabled()) {
            val highlightTags = extractHighlightTexts(info.titleTagList)
            StringUtils2.highlight(title, highlightTags, textColor)
        } else {
            title
        }
    }

    private fun bindContent(holder: UrlPreviewViewHolder, info: SearchLinkInfo) {
        // A selected row highlights in bg_body and any other row in text_link_hover. The color
        // only affects title highlighting.
        val textColor = if (info.isSelected) {
            UIHelper.getColor(R.color.bg_body)
        } else {
            UIHelper.getColor(R.color.text_link_hover)
        }

        bindTitle(holder, info, textColor)
        bindSubtitle(holder, info)
    }

    override fun isTagEnabled(): Boolean = titleHighlightEnabled

    fun bind(position: Int, info: SearchLinkInfo, holder: UrlPreviewViewHolder) {
        bindIcon(holder, info)
        bindContent(holder, info)

        // The click captures the current info and position. The true flag is always passed to
        // onResultClick.
        holder.getRoot().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                searchDto.onResultClick(info, true, position)
            }
        })

        holder.getOpenChatView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The keyboard is hidden before the chat click handler runs.
                KeyboardUtils.hideKeyboard(context)
                chatClickListener.handleClick(info, position)
            }
        })
    }
}
