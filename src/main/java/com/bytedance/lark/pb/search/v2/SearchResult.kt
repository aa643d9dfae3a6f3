/*
 * Holds one search result with every field optional and null by default, so callers name only the
 * fields they have. ResultMeta has room for three kinds of meta, but nothing in it keeps more than
 * one from being set.
 */
package com.bytedance.lark.pb.search.v2

/** One search result as the Rust SDK gives it: what was found, its highlighted texts, meta and tags. */
class SearchResult(
    val id: String? = null,
    val type: SearchEntityType? = null,
    val title_highlighted: String? = null,
    val summary_highlighted: String? = null,
    val extras_highlighted: String? = null,
    val avatar_key: String? = null,
    val result_meta: ResultMeta? = null,
    val explanation_tags: List<ExplanationTag>? = null,
    val extra_infos: List<ExtraInfoBlock>? = null,
    val extra_info_separator: String? = null,
    val is_translated: Boolean? = null,
    val raw_title_highlighted: String? = null,
    val raw_summary_highlighted: String? = null,
    val bid: String? = null,
    val entity_type: String? = null,
    val tracking_meta: String? = null,
    val render_data: String? = null,
    val avatar_type: AvatarType? = null,
    val recall_scene: RecallScene? = null,
) {
    /** The meta of the one kind of entity the result is: a user, a group chat or a section. */
    class ResultMeta(
        val user_meta: UserMeta? = null,
        val group_chat_meta: ChatMeta? = null,
        val section_meta: SectionMeta? = null,
    )

    /**
     * In both enums value matches ordinal, with the UNKNOWN constant at 0.
     */
    enum class AvatarType(val value: Int) { UNKNOWN_AVATAR_TYPE(0), CIRCLE(1), SQUARE(2) }

    enum class RecallScene(val value: Int) { UNKNOWN_RECALL_SCENE(0), KEYWORD(1), SEMANTIC(2) }
}
