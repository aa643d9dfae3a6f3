/*
 * Holds one cited source of an answer's text and parses a JSON array of them with org.json. Only
 * ext stays a raw string, for the caller to read.
 */
package com.valreria.im.bean.message

import org.json.JSONArray

/**
 * What an answer's text cites: the markdown it replaced ([getReplaceText]), the source's id,
 * kind and document, and the source's own ext JSON.
 */
class MetaInfo(
    private val replaceText: String? = null,
    private val sourceId: String? = null,
    private val sourceType: String? = null,
    private val docId: String? = null,
    val ext: String? = null,
) {
    fun getReplaceText(): String? = replaceText

    fun getSourceId(): String? = sourceId

    fun getSourceType(): String? = sourceType

    fun getDocId(): String? = docId

    companion object {
        /** The meta infos of a JSON array text ("replace_text", "source_id", "source_type", "doc_id", "ext"); empty for none. */
        @JvmStatic
        fun parseList(json: String?): List<MetaInfo?> {
            // Null, blank or non-array text all give an empty list, never null.
            if (json.isNullOrBlank()) return emptyList()
            val array = runCatching { JSONArray(json) }.getOrNull() ?: return emptyList()
            // The result keeps one slot per array element, and an element that isn't an object
            // becomes null, so the indexes match the JSON. For example, [{"source_id":"a"}, 3]
            // gives a MetaInfo with source id "a", then null.
            return (0 until array.length()).map { i ->
                array.optJSONObject(i)?.let {
                    MetaInfo(
                        it.optString("replace_text").ifEmpty { null }, it.optString("source_id").ifEmpty { null },
                        it.optString("source_type").ifEmpty { null }, it.optString("doc_id").ifEmpty { null },
                        it.optString("ext").ifEmpty { null },
                    )
                }
            }
        }
    }
}
