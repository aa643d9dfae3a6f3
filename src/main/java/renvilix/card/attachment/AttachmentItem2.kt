/*
 * Holds one attachment entity together with its grid position, span size and the list it belongs
 * to, and gives a shallow clone plus a display name shortened past 35 characters.
 */
package renvilix.card.attachment

import app.util2.StringUtils2
import com.bytedance.ee.bear.renvilix.card.model.stmodel.cell.AttachmentEntity

class AttachmentItem2 : Cloneable {
    var position: Int

    var spanSize: Int
    val attachment: AttachmentEntity
    val attachmentList: List<AttachmentEntity>?

    constructor(
        position: Int,
        spanSize: Int,
        attachment: AttachmentEntity,
        attachmentList: List<AttachmentEntity>?
    ) {
        this.position = position
        this.spanSize = spanSize
        this.attachment = attachment
        this.attachmentList = attachmentList
    }

    public override fun clone(): AttachmentItem2 {
        return super.clone() as AttachmentItem2
    }

    fun getDisplayName(): String {
        // A 40-character name is passed through expandToWordBounds over 0 to 35 and gets "..."
        // appended; a name of 35 or fewer characters is returned unchanged.
        return if (attachment.name.length > 35) {
            StringUtils2.expandToWordBounds(attachment.name, 0, 35) + "..."
        } else {
            attachment.name
        }
    }

    val name: String
        get() = attachment.name
}
