package com.valreria.evdanix.view.actionbar.edit

import android.net.Uri

/**
 * A photo template picked for an instruction: the template (and the creation it was made from)
 * and the local copy of its reference image, if one was kept.
 */
class InstructionPhotoTemplateWrapper(val templateInfo: TemplateInfo, val localImagePath: Uri?) {
    class TemplateInfo(val creation: PhotoTemplateCreation?)
}
