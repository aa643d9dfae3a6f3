/*
 * An image target that marks itself as drawn once a drawable has been set.
 */
package ui.image

import android.graphics.drawable.Drawable

class DrawableTarget protected constructor() : ImageTargetBase(null, null, null, null) {

    var drawCount: Int = 0

    private set

    override fun onDrawableSet(drawable: Drawable) {
        super.onDrawableSet(drawable)
        isDrawn = true
    }
}
