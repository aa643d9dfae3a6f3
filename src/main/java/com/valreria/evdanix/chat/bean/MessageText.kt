/*
 * Extracts the display text from message content that is either JSON or plain.
 */
package com.valreria.evdanix.chat.bean

import com.valreria.im.bean.message.Message
import org.json.JSONObject

/** The text a message shows: its content's "text" where the content is JSON, else the content itself. */
fun getDisplayText(msg: Message): String? {
    val content = msg.content ?: return null
    // Content that does not parse as a JSON object is returned as it is; a JSON object without
    // "text" yields "".
    return runCatching { JSONObject(content).optString("text", "") }.getOrElse { content }
}
