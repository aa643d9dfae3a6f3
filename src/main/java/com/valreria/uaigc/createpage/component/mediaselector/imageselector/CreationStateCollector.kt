/*
 * Reacts to each emitted photo-template wrapper, but only when its creation has type 5, 7, 9 or
 * 11, pushing the creation's state into the owning ImageSelectorComponent. It enables the reselect
 * icon, sets the re-push flag and then fills either the upload task id or the input text.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import com.valreria.evdanix.view.actionbar.edit.InstructionPhotoTemplateWrapper
import kotlinx.coroutines.flow.FlowCollector

class CreationStateCollector(private val component: ImageSelectorComponent) : FlowCollector<InstructionPhotoTemplateWrapper> {
    override suspend fun emit(wrapper: InstructionPhotoTemplateWrapper) {
        val creation = wrapper.templateInfo.creation

        if (creation != null && (creation.getType() == 5 || creation.getType() == 7 || creation.getType() == 9 || creation.getType() == 11)) {
            component.selectorViewOf.setEnableShowReselectIcon(true)

            val displayName = component.resolveCreationName(creation)

            val publishExtra = creation.getPublishExtra()
            // Re-push is needed only when publish extras exist and getPublicRefImage() returns
            // false; a null extra or a true value both give false.
            val isNeedRePush = if (publishExtra != null) publishExtra.getPublicRefImage() == false else false

            component.setNeedRePush(isNeedRePush)

            // When the wrapper carries a local image path, its string becomes the upload task id;
            // otherwise the resolved creation name goes into the input text instead.
            val refImage = wrapper.localImagePath
            if (refImage != null) {
                component.setUploadTaskId(refImage.toString())
            } else {
                component.setInputText(displayName)
            }
        }
    }
}
