package richcontent

import mention.AtItemModel

/** A text with the @-mentions and links in it. */
open class AtContent(
    var text: String?,
    var rawAtItems: Array<AtItemModel>,
    var contentSegments: Array<ContentSegment>
) : Cloneable {
    /** No text and no mentions. */
    fun isEmpty(): Boolean = text.isNullOrEmpty() && rawAtItems.isEmpty()

    /** A copy that can be changed without changing this one. */
    public override fun clone(): AtContent = (super.clone() as AtContent).also { copy ->
        copy.rawAtItems = rawAtItems.map { AtItemModel(it.type, it.token, it.name, it.link, it.start, it.length) }.toTypedArray()
        copy.contentSegments = contentSegments.map { ContentSegment(it.type, it.text, it.link, it.start) }.toTypedArray()
    }
}
