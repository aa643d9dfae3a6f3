/*
 * Follows one image load. onLoadStart shows the placeholder; onLoadResult shows the drawable or
 * the error image and then always calls onLoaded. A null view turns the display steps into no-ops,
 * while the flag and the callback still work.
 */
package ui.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * An image target: shows the drawable a load gives in its view (if any), falling back to the
 * error drawable; [isDrawn] says whether a drawable has arrived.
 */
open class ImageTargetBase(
    private val view: ImageView?,
    private val placeholder: Drawable?,
    private val error: Drawable?,
    private val onLoaded: ((Drawable?) -> Unit)?,
) {
    var isDrawn: Boolean = false
        protected set

    fun onLoadStart() {
        view?.setImageDrawable(placeholder)
    }

    fun onLoadResult(drawable: Drawable?) {
        // A failed load leaves isDrawn as it was, so the flag stays true after an earlier success.
        if (drawable == null) {
            view?.setImageDrawable(error)
        } else {
            isDrawn = true
            onDrawableSet(drawable)
        }
        // Also called when the load failed, in which case it receives null.
        onLoaded?.invoke(drawable)
    }

    /**
     * Open so that subclasses can change how a loaded drawable is shown.
     */
    open fun onDrawableSet(drawable: Drawable) {
        view?.setImageDrawable(drawable)
    }
}
