/*
 * Shows or hides a component view from a Boolean flow, and also clears the chat layout title when
 * hidden.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import kotlinx.coroutines.flow.FlowCollector

class VisibilityCollector(
    private val component: ImageSelectorComponent
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // True maps to 8 (View.GONE) and false maps to 0 (View.VISIBLE).
        component.getView3().visibility = if (value) 8 else 0

        if (value) {
            val cashierState = component.previewState
            // A null preview state is treated as disabled, so the title is then left untouched.
            val isEnabled = cashierState?.isEnabled() ?: false

            if (isEnabled) {
                val viewbinding = component.chatLayoutHolder
                if (viewbinding != null) {
                    viewbinding.title.setTitleText("")
                }
            }
        }
    }
}
