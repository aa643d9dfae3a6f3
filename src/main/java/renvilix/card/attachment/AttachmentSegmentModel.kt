/*
 * Extends AtContent with an array of attachment items and clones deeply. The superclass copy is
 * taken first, and then the array is replaced by a new one holding a clone of each item, so
 * changing an item's position or span size on the copy leaves the original untouched.
 */
package renvilix.card.attachment

import mention.AtItemModel
import richcontent.AtContent
import richcontent.ContentSegment

class AttachmentSegmentModel(text: String? = "", rawAtItems: Array<AtItemModel> = arrayOf(), contentSegments: Array<ContentSegment> = arrayOf(), attachments: Array<AttachmentItem2> = arrayOf()) : AtContent(text, rawAtItems, contentSegments) {
    var attachments: Array<AttachmentItem2> = attachments
        /**
         * The setter is private, so after construction only clone reassigns this array.
         */
        private set

    public override fun clone(): AttachmentSegmentModel {
        val cloned = super.clone() as AttachmentSegmentModel
        val attachmentList = ArrayList<AttachmentItem2>()
        for (model in attachments) {
            attachmentList.add(model.clone())
        }
        cloned.attachments = attachmentList.toTypedArray()
        return cloned
    }
}
