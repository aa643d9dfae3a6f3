/*
 * Starts a placeholder that is Animatable when a load begins and keeps a reference to it. When the
 * load finishes, fails or is cleared, it stops that placeholder and drops the reference.
 */
package ui.loading

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageloader.DrawableImageTarget

class AnimatableImageTarget(imageView: ImageView) : DrawableImageTarget(imageView) {

    /**
     * This stays null when the placeholder is not Animatable.
     */
    private var animatable: Animatable? = null

    override fun onLoadCleared(placeholder: Drawable?) {
        animatable?.stop()
        animatable = null
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        animatable?.stop()
        animatable = null
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        if (placeholder is Animatable) {
            placeholder.start()
            animatable = placeholder
        }
    }

    override fun onResourceReady(resource: Drawable) {
        animatable?.stop()
        animatable = null
    }
}
