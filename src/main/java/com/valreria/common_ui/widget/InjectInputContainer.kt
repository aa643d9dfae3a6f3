/*
 * A frame layout that runs registered callbacks when its visibility changes: the show list on
 * becoming VISIBLE, the hide list for any other value.
 */
package com.valreria.common_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the input injected into a page (such as the album's message input) and tells its
 * listeners when it is shown or hidden.
 */
class InjectInputContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val showActions = ArrayList<() -> Unit>()
    private val hideActions = ArrayList<() -> Unit>()

    /** Runs [action] each time the container becomes visible. */
    fun doOnShow(action: () -> Unit) {
        showActions.add(action)
    }

    /** Runs [action] each time the container stops being visible. */
    fun doOnHide(action: () -> Unit) {
        hideActions.add(action)
    }

    override fun setVisibility(visibility: Int) {
        // Read before super, so repeating the current value fires nothing; INVISIBLE to GONE still
        // counts and reruns the hide list.
        val changed = visibility != getVisibility()
        super.setVisibility(visibility)
        // Iterates a copy, so an action may register more actions.
        if (changed) {
            (if (visibility == View.VISIBLE) showActions else hideActions).toList().forEach { it() }
        }
    }
}
