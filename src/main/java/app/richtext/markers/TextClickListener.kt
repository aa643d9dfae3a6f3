/*
 * Two calls on a view: addToContainer places it in group with the given params, and hide is called
 * by its owner.
 */
package app.richtext.markers

import android.view.ViewGroup

/**
 * A button view that is put into a container and hidden again by its owner.
 */
interface TextClickListener {
    fun addToContainer(group: ViewGroup, params: ViewGroup.LayoutParams)

    fun hide()
}
