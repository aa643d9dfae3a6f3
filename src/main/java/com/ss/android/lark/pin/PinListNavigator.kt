package com.ss.android.lark.pin

import android.content.Context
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
        val set = content?.imageSet ?: return null
        return set.thumbnail ?: set.middle ?: set.origin
    }

    /** Why the message's resource was cleaned; null when it was not. */
    fun getQuareNexScene(message: Message?): QuareNexScene? = message?.quareNexScene

    /** The resource is gone: cleaned for a reason, or freed up to save space. */
    fun isResourceCleaned(message: Message?): Boolean {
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
        val context = UIHelper.getContext()
        val lines = content.messages.take(4).joinToString("\n") { message ->
            val sender = content.chatters?.get(message.fromId)?.name
            val digest = getMessageDigest(context, message)
            if (sender.isNullOrEmpty()) digest else "$sender: $digest"
        }
        return PairEntity(content.title.orEmpty(), lines)
    }

    /**
     * Gets a voice message ready for its cell: when its content has no local file yet, the file kept
     * in the audio cache under the message's cId (cacheDir/audio) is taken; with [autoPlay] the
     * message then plays through the sequence player (its cell registered the provider).
     */
    fun handleMessage(message: Message, autoPlay: Boolean) {
        val content = message.content as? AudioContent ?: return
        if (content.getLocalFilePath().isNullOrEmpty()) {
            val cached = java.io.File(java.io.File(UIHelper.getContext().cacheDir, "audio"), message.getcId() ?: return)
            if (cached.isFile) content.setLocalFilePath(cached.absolutePath)
        }
        if (autoPlay && !content.getLocalFilePath().isNullOrEmpty()) {
            SequnceAudioPlayer.getOrCreateInstance(UIHelper.getContext()).playMessages(listOf(message.getcId()))
        }
    }

    /** Opens the chat (at its newest message when the position is negative). */
    fun openChat(context: Context, chatId: String, position: Int, fromPin: Boolean) {
        ChatNavigator.getInstance().openChat(context, ValreNix.builder().chatId(chatId).build())
    }

    private fun plainText(richText: RichText?): String {
        richText ?: return ""
        return richText.elements.dictionary.values.mapNotNull {
            (it.property as? RichTextElement.TextProperty)?.content
        }.joinToString("")
    }
}
