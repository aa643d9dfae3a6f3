package richcontent

import mention.AtItemModel

/** A text with the @-mentions and links in it. */
open class AtContent(
    var text: String?,
    var rawAtItems: Array<AtItemModel>,
    var contentSegments: Array<ContentSegment>
) {
    /** A copy that can be changed without changing this one. */
    open fun clone(): AtContent = AtContent(
        text,
        rawAtItems.map { AtItemModel(it.type, it.token, it.name, it.link, it.start, it.length) }.toTypedArray(),
        contentSegments.map { ContentSegment(it.type, it.text, it.link, it.start) }.toTypedArray()
    )
}
