/*
 * Reads video-summary data from chat messages by checking the message's type, then preferring
 * values stored in its ext map over data parsed from its content. The summary text and source fall
 * back to parsing the content JSON as a SummaryCardMessageContent. Item ids fall back to the
 * content's media container instead.
 */
package videosummary

import com.valrorel.kmp.common.util.ThrowableUtils
import com.google.gson.reflect.TypeToken
import com.valreria.extension.summary_card.api.model.SummaryCardMessageContent
import com.valreria.flow.video.bean.CommonVideoModel
import com.valreria.im.bean.message.Message
import com.valreria.im.internal.core.util.GsonHolder
import com.valreria.utils.MessageIdUtils
import logging.AppLogger

// 优先读取 ext，否则从消息内容中解析总结文本
fun getVideoSummaryContent(message: Message): String? {
    if (!isVideoSummaryMessage(message)) {
        return null
    }
    message.ext?.get("feed_video_summary")?.let { return it }
    // Blank content, a parse failure (logged) or a missing field all give "", so null means only
    // that this is not a summary message.
    return runCatching {
        val content = message.content
        val cardContent = if (content.isNullOrBlank()) {
            null
        } else {
            runCatching {
                GsonHolder.gson.fromJson<SummaryCardMessageContent>(
                    content,
                    object : TypeToken<SummaryCardMessageContent>() {}.type
                )
            }.onFailure {
                AppLogger.e("GsonHolder", "fromJson failed, stack: " + ThrowableUtils.getStackTraceString(it))
            }.getOrNull()
        }
        cardContent?.content
    }.getOrNull() ?: ""
}

/**
 * Summary messages use the ext id, else the first video's item_id from the content; aweme video
 * messages read businessExt; any other message gives null.
 */
fun getVideoSummaryItemId(message: Message): String? {
    if (isVideoSummaryMessage(message)) {
        return message.ext?.get("feed_video_summary_item_id")
            ?: CommonVideoModel.parseMediaEntityContainer(message.content)?.video_list?.getOrNull(0)?.item_id
    }
    if (isAwemeVideoMessage(message)) {
        return message.businessExt?.get("feed_video_summary_item_id")
    }
    return null
}

// 优先读取 ext，否则从消息内容中解析来源
fun getVideoSummarySource(message: Message): String? {
    if (!isVideoSummaryMessage(message)) {
        return null
    }
    message.ext?.get("feed_video_summary_source")?.let { return it }
    return runCatching {
        val content = message.content
        val cardContent = if (content.isNullOrBlank()) {
            null
        } else {
            runCatching {
                GsonHolder.gson.fromJson<SummaryCardMessageContent>(
                    content,
                    object : TypeToken<SummaryCardMessageContent>() {}.type
                )
            }.onFailure {
                AppLogger.e("GsonHolder", "fromJson failed, stack: " + ThrowableUtils.getStackTraceString(it))
            }.getOrNull()
        }
        // The source is turned into text with toString; as with the summary text, any failure
        // gives "".
        cardContent?.source?.toString()
    }.getOrNull() ?: ""
}

fun isVideoSummaryExpanded(message: Message): Boolean {
    if (isVideoSummaryMessage(message)) {
        // Either flag is enough: an expanded id, or an ext value of exactly "1", so "true" does
        // not count.
        return MessageIdUtils.isExpanded(message.messageId) ||
            message.ext?.get("feed_summary_expand") == "1"
    }
    return false
}

fun isExpandedVideoSummaryWithoutExt(message: Message): Boolean {
    // An empty ext map is not null, so it gives false here.
    return isVideoSummaryMessage(message) && MessageIdUtils.isExpanded(message.messageId) && message.ext == null
}

fun isAwemeVideoMessage(message: Message): Boolean {
    // A null local id gives false.
    return message.contentType == 2 && message.localMessageId?.contains("-aweme") == true
}

fun isVideoSummaryMessage(message: Message): Boolean {
    return message.contentType == 800 && message.bizContentType == "video_summary"
}
