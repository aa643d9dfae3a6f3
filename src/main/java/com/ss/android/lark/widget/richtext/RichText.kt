/*
 * Groups a document's elements with per-kind id lists, which are filled separately from the
 * dictionary. RichTextFactory.fromPlainText leaves the lists empty, while RichTextHelper.getImages
 * reads only imageIds.
 */
package com.ss.android.lark.widget.richtext

/**
 * A rich text document: every element by id in [elements], and the ids of the elements of each
 * kind that readers look up directly (images, mentions, anchors, media, user groups, markdown).
 */
class RichText {
    val elements = Elements()
    val imageIds: MutableList<String> = ArrayList()
    val atIds: MutableList<String> = ArrayList()
    val anchorIds: MutableList<String> = ArrayList()
    val mediaIds: MutableList<String> = ArrayList()
    val atUserGroupIds: MutableList<String> = ArrayList()
    val markdownIds: MutableList<String> = ArrayList()

    /** The elements of a document, keyed by element id. */
    class Elements {
        // A LinkedHashMap, so iteration follows insertion order.
        val dictionary: MutableMap<String, RichTextElement> = LinkedHashMap()
    }
}
