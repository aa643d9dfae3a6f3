/*
 * Turns the "steps" JSON in a message's ext into a list of tag lists, one for each step that can
 * be read.
 */
package com.valreria.im.bean.message

import org.json.JSONArray

/** One step of an answer's deep thinking, with the tags of its text. */
data class ThinkingStep(val textTags: List<String>)

/**
 * The steps of the message's deep thinking, from its ext "steps" (a JSON array of objects with
 * "text_tags"); null when it has none or they can't be read.
 */
fun Message.getSteps(): List<ThinkingStep>? {
    val json = ext?.get("steps")
    if (json.isNullOrBlank()) return null
    val array = runCatching { JSONArray(json) }.getOrNull() ?: return null
    /**
     * Steps that aren't objects, or that lack a "text_tags" array, are dropped, so the list can be
     * shorter than the JSON array.
     */
    return (0 until array.length()).mapNotNull { i ->
        val tags = array.optJSONObject(i)?.optJSONArray("text_tags") ?: return@mapNotNull null
        ThinkingStep((0 until tags.length()).map { tags.optString(it) })
    }
}
