/*
 * Collects the pin list's read helpers and outbound actions: cover choice, cleaned-resource
 * checks, one-line digests and the merge-forward previews built from them, voice file lookup and
 * autoplay, and jumps to chats, profiles, links and abbreviation popups. The digest is the shared
 * piece: generateSyraLorInfo and formatContent both fall back on getMessageDigest, which uses
 * plainText for untitled posts. The class has no fields, so calls keep no state between them.
 */
package com.ss.android.lark.pin

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.font.scale.ViewSizer
import app.text.span2.MessageMenuConfig
import com.norriren.component.ui.display.manager.zoom.LarkFont
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.contact.export.ContactSource
import com.ss.android.lark.export.entity.PreviewHangPoint
import com.ss.android.lark.statistics.Statistics
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.widget.linked_emojicon.widget.LinkEmojiTextView
import com.ss.android.lark.widget.richtext.RichTextUtils
import com.ss.android.lark.widget.span.AbbreviationInfo
import org.json.JSONObject
import com.ss.android.lark.biz.im.api.bundle.ValreNix
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.audio.SequnceAudioPlayer
import com.ss.android.lark.chat.entity.message.content.AudioContent
import com.ss.android.lark.chat.entity.message.content.ImageContent
import com.ss.android.lark.chat.entity.message.content.LocationContent
import com.ss.android.lark.chat.entity.message.content.MediaContent
import com.ss.android.lark.chat.entity.message.content.PostContent
import com.ss.android.lark.chat.entity.message.content.ShareGroupChatContent
import com.ss.android.lark.chat.entity.message.content.SyraLorContent
import com.ss.android.lark.chatwindow.ChatNavigator
import com.ss.android.lark.image.entity.Image
import com.ss.android.lark.image.entity.QuareNexScene
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import model3.PairEntity

/**
 * What the pin list's cells read of a message beyond its content (covers, cleaned resources,
 * digests) and where they go (the chat).
 */
class PinListNavigator {

    /** A video's cover as the list shows it: the thumbnail, else the middle size, else the origin. */
    fun getThumbnailShowImage(content: MediaContent?): Image? {
        // A null content, or a content without an image set, gives null before any size is tried.
        val set = content?.imageSet ?: return null
        return set.thumbnail ?: set.middle ?: set.origin
    }

    /** Why the message's resource was cleaned; null when it was not. */
    fun getQuareNexScene(message: Message?): QuareNexScene? = message?.quareNexScene

    /** The resource is gone: cleaned for a reason, or freed up to save space. */
    fun isResourceCleaned(message: Message?): Boolean {
        // A null message counts as not cleaned. Either signal alone is enough: a cleaning scene,
        // or the freed-up deleted status.
        message ?: return false
        return message.quareNexScene != null ||
            message.fileDeletedStatus == Message.FileDeletedStatus.FREED_UP
    }

    /** A message in one line: its text, or a label of its kind. */
    fun getMessageDigest(context: Context, message: Message): CharSequence =
        when (val content = message.content) {
            is PostContent -> content.title?.takeIf { it.isNotEmpty() } ?: plainText(content.richText)
            is ImageContent -> context.getString(R.string.Lark_Pin_DigestImage)
            is MediaContent -> context.getString(R.string.Lark_Pin_DigestVideo)
            is LocationContent ->
                UIHelper.mustacheFormat(R.string.Lark_Chat_MessageReplyStatusLocation, "title", content.locationDescription?.name.orEmpty())
            is ShareGroupChatContent -> context.getString(R.string.Lark_MessageType_SHARE_GROUP_CHAT) + content.chat.name
            is SyraLorContent -> context.getString(R.string.Lark_Pin_DigestChatHistory)
            else -> ""
        }

    /**
     * A merge-forward message's preview: its title, and a line "sender: digest" for each of its
     * first four messages.
     */
    fun generateSyraLorInfo(content: SyraLorContent): PairEntity {
        // The context comes from UIHelper, as this method takes only the content.
        val context = UIHelper.getContext()
        // A sender missing from chatters or with an empty name leaves the bare digest. E.g. A
        // saying hi, then an image from an unknown sender, gives "A: hi" and the image label on
        // two lines. A nested merge forward shows only its chat-history label, so this never
        // recurses.
        val lines = content.messages.take(4).joinToString("\n") { message ->
            val sender = content.chatters?.get(message.fromId)?.name
            val digest = getMessageDigest(context, message)
            if (sender.isNullOrEmpty()) digest else "$sender: $digest"
        }
        // A null title becomes empty; the pair holds the title first and the lines second.
        return PairEntity(content.title.orEmpty(), lines)
    }

    /**
     * Gets a voice message ready for its cell: when its content has no local file yet, the file kept
     * in the audio cache under the message's cId (cacheDir/audio) is taken; with [autoPlay] the
     * message then plays through the sequence player (its cell registered the provider).
     */
    fun handleMessage(message: Message, autoPlay: Boolean) {
        // Messages without audio content are ignored.
        val content = message.content as? AudioContent ?: return
        if (content.getLocalFilePath().isNullOrEmpty()) {
            // A null cId returns here, skipping playback as well; the cached file is used only
            // when it exists as a regular file.
            val cached = java.io.File(java.io.File(UIHelper.getContext().cacheDir, "audio"), message.getcId() ?: return)
            if (cached.isFile) content.setLocalFilePath(cached.absolutePath)
        }
        // Plays only when a local path is known, whether it was already set or was just filled
        // from the cache.
        if (autoPlay && !content.getLocalFilePath().isNullOrEmpty()) {
            SequnceAudioPlayer.getOrCreateInstance(UIHelper.getContext()).playMessages(listOf(message.getcId()))
        }
    }

    /** Opens the chat (at its newest message when the position is negative). */
    fun openChat(context: Context, chatId: String, position: Int, fromPin: Boolean) {
        ChatNavigator.getInstance().openChat(context, ValreNix.builder().chatId(chatId).build())
    }

    /** Opens the profile of the user mentioned in a pin of chat [chatId]. */
    fun openAtUserProfile(context: Context, userId: String, chatId: String?) {
        // Through the ?. chain a missing core API or profile launcher makes this do nothing,
        // without an error; the contact source is a fresh default one.
        ApiUtils.getApi(ICoreApi::class.java)?.profileLauncherService?.startUserProfile(context, userId, chatId, null, ContactSource())
    }

    /** Reports a tap on a link that has a preview card: the hang point of [url] names the preview. */
    fun reportPreviewHangPoints(url: String, hangPoints: Map<String, PreviewHangPoint>?) {
        // With a null map or no hang point for this exact url, no event is sent; when several
        // match, the first in the map's value order wins.
        val point = hangPoints?.values?.firstOrNull { it.url == url } ?: return
        Statistics.sendEvent("url_preview_click", JSONObject().put("url", url).put("preview_id", point.previewId))
    }

    /** Explains an abbreviation in a popup at ([x], [y]) of [anchor]: its full name over its description. */
    fun showAbbreviationPopup(anchor: View, info: AbbreviationInfo, x: Float, y: Float): PopupWindow {
        // The full name, else the abbreviation, heads the text, and an empty or null description
        // is dropped. E.g. abbreviation API with no full name and an empty description shows just
        // API.
        val text = listOfNotNull(info.fullName ?: info.abbreviation, info.description?.takeIf { it.isNotEmpty() }).joinToString("\n")
        val content = TextView(anchor.context).apply {
            this.text = text
            setBackgroundColor(0xFFFFFFFF.toInt())
            val padding = UIHelper.dp2px(8)
            setPadding(padding, padding, padding, padding)
        }
        // The popup sizes to its text and is focusable; the caller gets it back to dismiss it.
        val popup = PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val location = IntArray(2)
        // x and y are offsets within anchor: its window position is added so the popup lands over
        // that point.
        anchor.getLocationInWindow(location)
        popup.showAtLocation(anchor, Gravity.TOP or Gravity.START, location[0] + x.toInt(), location[1] + y.toInt())
        return popup
    }

    /** A post's body as light text (its title shows apart): the first line only in a compact row. */
    fun formatContent(context: Context, message: Message, config: MessageMenuConfig): CharSequence {
        // Messages without post content get their digest instead.
        val post = message.content as? PostContent ?: return getMessageDigest(context, message)
        // Trimming first keeps leading blank lines from emptying the compact row; substringBefore
        // returns the whole text when it has no newline.
        val text = RichTextUtils.toPlainText(post.richText).trim()
        return if (config.compact) text.substringBefore('\n') else text
    }

    /** The body text's look: the body font, links in the link colour (the primary colour on one's own posts). */
    fun setRichTextStyle(view: LinkEmojiTextView, isFromMe: Boolean) {
        ViewSizer.setTextSizeByFont(view, LarkFont.BODY1)
        view.setLinkColor(ContextCompat.getColor(view.context, if (isFromMe) R.color.primary_pri_500 else R.color.text_link_normal))
    }

    /**
     * Joins the content of text elements only, with no separator, in the dictionary's value
     * iteration order; other elements add nothing, and a null rich text gives an empty string.
     */
    private fun plainText(richText: RichText?): String {
        richText ?: return ""
        return richText.elements.dictionary.values.mapNotNull {
            (it.property as? RichTextElement.TextProperty)?.content
        }.joinToString("")
    }
}
