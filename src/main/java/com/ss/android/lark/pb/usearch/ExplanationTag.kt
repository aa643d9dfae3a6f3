/*
 * Holds a result's explanation tag, made only through Builder because the constructor is private;
 * each field stays null unless set.
 */
package com.ss.android.lark.pb.usearch

/** A tag on a result that says why it was found: its text and kind. */
class ExplanationTag private constructor(b: Builder) {
    val text: String? = b.text
    val tag_type: TagType? = b.tag_type

    enum class TagType(val value: Int) {
        UNKNOWN_TAG(0), NORMAL_TAG(1), HIGHLIGHT_TAG(2);

        companion object {
            /**
             * Searches the constants in order; a number no constant has, such as 3, gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): TagType? = entries.firstOrNull { it.value == value }
        }
    }

    class Builder {
        var text: String? = null
        fun text(text: String?) = apply { this.text = text }
        var tag_type: TagType? = null
        fun tag_type(tag_type: TagType?) = apply { this.tag_type = tag_type }

        fun build() = ExplanationTag(this)
    }
}
