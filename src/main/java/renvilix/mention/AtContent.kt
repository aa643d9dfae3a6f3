package renvilix.mention

import mention.AtItemModel
import richcontent.ContentSegment

/** A card cell's text with its @-mentions and links. */
class AtContent(
    text: String?,
    rawAtItems: Array<AtItemModel>,
    contentSegments: Array<ContentSegment>
) : richcontent.AtContent(text, rawAtItems, contentSegments)
