/*
 * Holds one search result as immutable properties read once from a Builder, the only way to make
 * one because the constructor is private. Scalar and object fields stay null when unset, but the
 * four list fields fall back to an empty list, so callers can iterate them without a null check.
 * Two nested enums map the server's integer codes for avatar shape and recall scene back to
 * constants.
 */
package com.ss.android.lark.pb.usearch

/** One search result as the server sends it: what was found, its highlighted texts, meta, tags and tracking. */
class SearchResult private constructor(b: Builder) {
    val id: String? = b.id
    /**
     * The kind as an enum; entity_type below is a separate free string, and no code here keeps the
     * two in step.
     */
    val type: SearchEntityType? = b.type
    val title_highlighted: String? = b.title_highlighted
    val summary_highlighted: String? = b.summary_highlighted
    val extras_highlighted: String? = b.extras_highlighted
    val avatar_key: String? = b.avatar_key
    val result_meta: ResultMeta? = b.result_meta
    /**
     * A null from the Builder becomes emptyList(), so an unset list and an empty one look the same
     * here; a non-null list is kept by reference, not copied.
     */
    val explanation_tags: List<ExplanationTag> = b.explanation_tags ?: emptyList()
    val extra_infos: List<ExtraInfoBlock> = b.extra_infos ?: emptyList()
    val extra_info_separator: String? = b.extra_info_separator
    val is_translated: Boolean? = b.is_translated
    val labels: List<String> = b.labels ?: emptyList()
    val raw_title_highlighted: String? = b.raw_title_highlighted
    val raw_summary_highlighted: String? = b.raw_summary_highlighted
    val bid: String? = b.bid
    val entity_type: String? = b.entity_type
    val text: String? = b.text
    val tracking_meta: String? = b.tracking_meta
    val render_data: String? = b.render_data
    val badges: List<String> = b.badges ?: emptyList()
    val avatar_type: AvatarType? = b.avatar_type
    val recall_scene: RecallScene? = b.recall_scene

    enum class AvatarType(val value: Int) {
        UNKNOWN_AVATAR_TYPE(0), CIRCLE(1), SQUARE(2);

        companion object {
            /**
             * Unknown codes such as 3 give null, not UNKNOWN_AVATAR_TYPE, so a null avatar_type
             * may mean either unset or unrecognised.
             */
            @JvmStatic
            fun fromValue(value: Int): AvatarType? = entries.firstOrNull { it.value == value }
        }
    }

    enum class RecallScene(val value: Int) {
        UNKNOWN_RECALL_SCENE(0), KEYWORD(1), SEMANTIC(2);

        companion object {
            /**
             * Same lookup as AvatarType: 2 gives SEMANTIC, and any code past 2 gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): RecallScene? = entries.firstOrNull { it.value == value }
        }
    }

    /**
     * Each setter returns the Builder for chaining and may be called again to replace a value;
     * build reads all fields at that moment, so one Builder can make several results that differ
     * only in what changed between builds.
     */
    class Builder {
        var id: String? = null
        var type: SearchEntityType? = null
        var title_highlighted: String? = null
        var summary_highlighted: String? = null
        var extras_highlighted: String? = null
        var avatar_key: String? = null
        var result_meta: ResultMeta? = null
        /**
         * Left null when never set; the result's property turns that null into an empty list.
         */
        var explanation_tags: List<ExplanationTag>? = null
        var extra_infos: List<ExtraInfoBlock>? = null
        var extra_info_separator: String? = null
        var is_translated: Boolean? = null
        var labels: List<String>? = null
        var raw_title_highlighted: String? = null
        var raw_summary_highlighted: String? = null
        var bid: String? = null
        var entity_type: String? = null
        var text: String? = null
        var tracking_meta: String? = null
        var render_data: String? = null
        var badges: List<String>? = null
        var avatar_type: AvatarType? = null
        var recall_scene: RecallScene? = null

        fun id(id: String?) = apply { this.id = id }
        fun type(type: SearchEntityType?) = apply { this.type = type }
        fun title_highlighted(value: String?) = apply { title_highlighted = value }
        fun summary_highlighted(value: String?) = apply { summary_highlighted = value }
        fun extras_highlighted(value: String?) = apply { extras_highlighted = value }
        fun avatar_key(value: String?) = apply { avatar_key = value }
        fun result_meta(value: ResultMeta?) = apply { result_meta = value }
        fun explanation_tags(value: List<ExplanationTag>?) = apply { explanation_tags = value }
        fun extra_infos(value: List<ExtraInfoBlock>?) = apply { extra_infos = value }
        fun extra_info_separator(value: String?) = apply { extra_info_separator = value }
        fun is_translated(value: Boolean?) = apply { is_translated = value }
        fun labels(value: List<String>?) = apply { labels = value }
        fun raw_title_highlighted(value: String?) = apply { raw_title_highlighted = value }
        fun raw_summary_highlighted(value: String?) = apply { raw_summary_highlighted = value }
        fun bid(value: String?) = apply { bid = value }
        fun entity_type(value: String?) = apply { entity_type = value }
        fun text(value: String?) = apply { text = value }
        fun tracking_meta(value: String?) = apply { tracking_meta = value }
        fun render_data(value: String?) = apply { render_data = value }
        fun badges(value: List<String>?) = apply { badges = value }
        fun avatar_type(value: AvatarType?) = apply { avatar_type = value }
        fun recall_scene(value: RecallScene?) = apply { recall_scene = value }

        /**
         * No field is required: a Builder with nothing set builds a result whose strings are null
         * and whose lists are empty.
         */
        fun build() = SearchResult(this)
    }
}
