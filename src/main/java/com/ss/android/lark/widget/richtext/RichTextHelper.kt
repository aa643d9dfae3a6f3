/*
 * Pulls typed values out of a RichText by following its per-kind id lists into the element
 * dictionary.
 */
package com.ss.android.lark.widget.richtext

/** Reads parts of a rich text. */
object RichTextHelper {

    /** The rich text's images, in the order they stand, from their image elements. */
    @JvmStatic
    fun getImages(richText: RichText?): List<Image?> {
        richText ?: return emptyList()
        // Drops ids with no element or with a property that is not an ImageProperty, so the list
        // never holds null despite its type. For example, imageIds a and b with b missing give one
        // Image.
        return richText.imageIds.mapNotNull { id ->
            val property = richText.elements.dictionary[id]?.property as? RichTextElement.ImageProperty
                ?: return@mapNotNull null
            Image().apply {
                key = property.originKey
                urls = property.urls
                token = property.token
                width = property.originWidth
                height = property.originHeight
            }
        }
    }
}
