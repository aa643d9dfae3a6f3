/*
 * Sends the highlight_word_show event with whichever of its nine fields are known.
 */
package trackevent

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** A highlighted word or link of an answer was shown: its place among the answer's links, text, kind and link. */
fun reportHighlightWordShow(
    senderId: String?, conversationId: String?, sceneType: String?, messageId: String?, floorOrder: Long,
    title: String?, type: String?, extraInfo: String?, urlLink: String?,
) {
    val params = JSONObject()
    // Only non-null values are put, so unknown fields are absent rather than null. floorOrder is a
    // non-null Long and is therefore always present.
    listOf(
        "sender_id" to senderId, "conversation_id" to conversationId, "scene_type" to sceneType,
        "message_id" to messageId, "floor_order" to floorOrder, "title" to title, "type" to type,
        "extra_info" to extraInfo, "url_link" to urlLink,
    ).forEach { (key, value) -> if (value != null) params.put(key, value) }
    Statistics.sendEvent("highlight_word_show", params)
}
