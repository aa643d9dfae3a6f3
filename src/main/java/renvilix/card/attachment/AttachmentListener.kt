/*
 * Adds an attachment-preview callback, taking the tapped entity and its list, both nullable, to
 * the span selection builder.
 */
package renvilix.card.attachment

import app.text.span3.BaseCommentSpan
import com.bytedance.ee.bear.renvilix.card.model.stmodel.cell.AttachmentEntity

interface AttachmentListener : BaseCommentSpan.CellSelectionBuilder {
    fun onAttachmentPreview(
        currentAttachment: AttachmentEntity?,
        attachmentList: List<AttachmentEntity>?
    )
}
