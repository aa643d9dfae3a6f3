/*
 * Each segment turns itself into a map, with its kind under type.
 */
package com.bytedance.ee.bear.sheet.inputbar.at.segment

/** One piece of a sheet cell's content as the sheet's page takes it: its kind and its text. */
abstract class BaseSegment(val type: String) {
    abstract fun toMap(): Map<String, Any?>
}

/** Plain text in a cell. */
class TextSegment(val text: String) : BaseSegment("text") {
    override fun toMap(): Map<String, Any?> = mapOf("type" to type, "text" to text)

    /**
     * Only the text decides equality; type is always text here, so it needn't be compared.
     */
    override fun equals(other: Any?): Boolean = other is TextSegment && other.text == text

    override fun hashCode(): Int = text.hashCode()
}
