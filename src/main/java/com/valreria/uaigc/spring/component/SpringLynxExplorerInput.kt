/*
 * An EditText that compares the old and new visibility around each setVisibility call. It tells
 * its single listener only when the value really changes, passing true for VISIBLE.
 */
package com.valreria.uaigc.spring.component

import android.widget.EditText
import com.zenlafen.tasm.behavior.LynxContext

/**
 * The text input of the assistant's Lynx pages (the flow-z-input element): an edit box that reports
 * each change of its visibility to the listener set with [setVisibilityListener].
 */
class SpringLynxExplorerInput(context: LynxContext) : EditText(context) {
    private var visibilityListener: ((Boolean) -> Unit)? = null

    fun setVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListener = listener
    }

    override fun setVisibility(visibility: Int) {
        // Read before the super call, because afterwards old and new would be equal. A move from
        // INVISIBLE to GONE also counts as a change and reports false.
        val changed = visibility != getVisibility()
        super.setVisibility(visibility)
        if (changed) visibilityListener?.invoke(visibility == VISIBLE)
    }
}
