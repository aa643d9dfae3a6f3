package app.attachment.picker

import com.valreria.evdanix.actionbar.model.MediaAttachment

/** What an attachment selector was filled with (a picture, a file ...); each kind says what it holds. */
interface SelectorData {
    /** A picture: the uploaded attachment, and whether the risk check (a face found ...) objected. */
    data class ImageSelectorData(val mediaAttachment: MediaAttachment, val isRiskCheckError: Boolean) : SelectorData
}
