package com.valreria.evdanix.instruction

import com.valreria.evdanix.instruction.base.PrinoNix
import com.valreria.im.bean.message.NestedFileContent
import com.valreria.platform.model.creation.ResourceExt

/**
 * A widget of the instruction panel that holds pictures: the files picked ([fileContent]), whether
 * the panel sends by itself once filled, whether it is usable, how many pictures may be picked,
 * the pictures preset in it (each cover's URL mapped to its key in [extMap]) and the conversation
 * it is filled for.
 */
abstract class InstructionViewState : PrinoNix() {
    var fileContent: NestedFileContent? = null

    var autoSend: Boolean = false
        private set

    private var enabledState: Boolean = false

    /** The number of pictures that may be picked. */
    var instructionType: Int = 0
        private set

    var resources: List<ResourceExt> = emptyList()
        private set

    var extMap: Map<String, String> = emptyMap()
        private set

    var conversationId: String? = null
        private set

    fun setAutoSend(autoSend: Boolean) {
        this.autoSend = autoSend
    }

    fun setEnabled(enabled: Boolean) {
        enabledState = enabled
    }

    override fun isEnabled(): Boolean = enabledState

    fun setInstructionType(type: Int) {
        instructionType = type
    }

    fun setResources(resources: ArrayList<ResourceExt>) {
        this.resources = resources.toList()
    }

    fun setExtMap(extMap: MutableMap<String, String>) {
        this.extMap = extMap.toMap()
    }

    fun setConversationId(conversationId: String) {
        this.conversationId = conversationId
    }
}
