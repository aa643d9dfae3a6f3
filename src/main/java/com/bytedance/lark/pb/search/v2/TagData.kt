/*
 * Models a user's relation tags as an optional list of items, each with optional text, id and
 * kind.
 */
package com.bytedance.lark.pb.search.v2

/** The tags shown beside a user (relation tags), each with its text, id and kind. */
class TagData(val tag_data_items: List<TagDataItem>? = null) {
    class TagDataItem(val text_val: String? = null, val tag_id: String? = null, val resp_tag_type: ResponseTagType? = null)

    enum class ResponseTagType(val value: Int) {
        /**
         * Zero is the unknown kind, and the other kinds carry fixed integer codes from 1 to 6.
         */
        UNKNOWN_TAG_TYPE(0), OFFICIAL(1), EXTERNAL(2), BOT(3), UNREGISTERED(4), ONCALL(5), DEACTIVATED(6)
    }
}
