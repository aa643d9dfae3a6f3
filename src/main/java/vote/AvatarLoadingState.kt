/*
 * Reports an avatar ImageView as loading until it shows a drawable other than the one captured by
 * of() and ImageViewChecks accepts its bitmap; a view that isn't an ImageView counts as Empty.
 */
package vote

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.image4.CardStatus
import app.image4.ImageViewChecks
import app.image4.RenderReadyProvider

class AvatarLoadingState private constructor(private val drawable: Drawable?) : RenderReadyProvider {
    override fun create(view: View): CardStatus {
        val imageView = view as? ImageView ?: return CardStatus.Empty

        // The drawable is compared by identity, so the captured instance still counts as loading
        // even once its bitmap is ready.
        return if (imageView.drawable !== drawable && ImageViewChecks.hasValidBitmap(imageView)) {
            CardStatus.Empty
        } else {
            CardStatus.Loading("vote_avatar_loading")
        }
    }

    companion object {
        // Remembers the drawable the view shows right now, so a later change can be detected.
        fun of(imageView: ImageView): AvatarLoadingState = AvatarLoadingState(imageView.drawable)
    }
}
