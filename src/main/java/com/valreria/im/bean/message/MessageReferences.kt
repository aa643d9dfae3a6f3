/*
 * Reads the reference cards and two flags from a message's ext strings with org.json, turning
 * empty or absent JSON fields into null.
 */
package com.valreria.im.bean.message

import org.json.JSONArray
import org.json.JSONObject

/**
 * The sources the answer cites, from its ext "references": a JSON array of objects with a
 * "text_card" (id, title, icon_url) or a "video_card" (id, title). Null when the ext has none.
 */
fun Message.getReferences(): List<Reference>? {
    val json = ext?.get("references") ?: return null
    // Text that isn't a JSON array gives null, just as a missing key does; an empty array gives an
    // empty list.
    val array = runCatching { JSONArray(json) }.getOrNull() ?: return null
    // Elements that aren't objects are skipped; an object with neither card still gives a
    // Reference whose two cards are null.
    return (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { item ->
        Reference(
            textCard = item.optJSONObject("text_card")?.let {
                TextCard(it.optStringOrNull("id"), it.optStringOrNull("title"), it.optStringOrNull("icon_url"))
            },
            videoCard = item.optJSONObject("video_card")?.let {
                VideoCard(it.optStringOrNull("id"), it.optStringOrNull("title"))
            },
        )
    }
}

/** Whether the answer hides the references header over the list: its ext says "hide_top_reference" is "1". */
fun Message.isHideTopReference(): Boolean = ext?.get("hide_top_reference") == "1"

/** Whether the answer was made in deep-thinking mode: its ext says "deep_thinking" is "1". */
fun Message.isDeepThinking(): Boolean = ext?.get("deep_thinking") == "1"

/**
 * optString returns "" for a missing key, so a missing field and an empty one both come out as
 * null.
 */
private fun JSONObject.optStringOrNull(name: String): String? = optString(name).ifEmpty { null }
