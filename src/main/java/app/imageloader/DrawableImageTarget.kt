/*
 * Each stage method sets the view's drawable first and only then calls its hook. A hook therefore
 * sees the view already showing that stage's drawable and can restyle it.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * An image load's target over an [ImageView]. The loader reports each stage ([loadStarted],
 * [loadFailed], [loadCleared], [resourceReady]): the target shows that stage's drawable, then
 * tells its hook (`on...`), which subclasses override.
 */
open class DrawableImageTarget(val view: ImageView) {
    fun loadStarted(placeholder: Drawable?) {
        // A null placeholder or error drawable empties the view.
        view.setImageDrawable(placeholder)
        onLoadStarted(placeholder)
    }

    fun loadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
        onLoadFailed(errorDrawable)
    }

    fun loadCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
        onLoadCleared(placeholder)
    }

    /**
     * Only the ready stage always has a non-null drawable to show.
     */
    fun resourceReady(resource: Drawable) {
        view.setImageDrawable(resource)
        onResourceReady(resource)
    }

    open fun onLoadStarted(placeholder: Drawable?) {}

    open fun onLoadFailed(errorDrawable: Drawable?) {}

    open fun onLoadCleared(placeholder: Drawable?) {}

    open fun onResourceReady(resource: Drawable) {}
}
