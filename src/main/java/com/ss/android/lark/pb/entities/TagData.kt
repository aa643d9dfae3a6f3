/*
 * Holds the list of tag items for one user; the outer builder sets the list, and each item comes
 * from its own builder with every item field optional.
 */
package com.ss.android.lark.pb.entities

/** The tags shown beside a user, as the server sends them: text, id, kinds and priority of each. */
class TagData private constructor(b: TagDataBuilder) {
    /**
     * A null or unset list becomes an empty one, so readers of tag_data_items never see null.
     */
    val tag_data_items: List<TagDataItem> = b.tag_data_items ?: emptyList()

    class TagDataItem private constructor(b: TagDataItemBuilder) {
        val text_val: I18nVal? = b.text_val
        val tag_id: String? = b.tag_id
        val req_tag_type: RequestTagTypeEnum? = b.req_tag_type
        val resp_tag_type: ResponseTagTypeEnum? = b.resp_tag_type
        val priority: Int? = b.priority

        // Setters store the value and return this builder; build() copies the values as they stand
        // into a new item.
        class TagDataItemBuilder {
            var text_val: I18nVal? = null
            var tag_id: String? = null
            var req_tag_type: RequestTagTypeEnum? = null
            var resp_tag_type: ResponseTagTypeEnum? = null
            var priority: Int? = null

            fun text_val(value: I18nVal?) = apply { text_val = value }
            fun tag_id(value: String?) = apply { tag_id = value }
            fun req_tag_type(value: RequestTagTypeEnum?) = apply { req_tag_type = value }
            fun resp_tag_type(value: ResponseTagTypeEnum?) = apply { resp_tag_type = value }
            fun priority(value: Int?) = apply { priority = value }

            fun build() = TagDataItem(this)
        }

        companion object {
            /**
             * build() leaves an unset priority null rather than setting it to this 0.
             */
            const val DEFAULT_PRIORITY = 0
        }
    }

    class TagDataBuilder {
        var tag_data_items: List<TagDataItem>? = null

        fun tag_data_items(value: List<TagDataItem>?) = apply { tag_data_items = value }

        fun build() = TagData(this)
    }
}
