/*
 * Declares the settings that a photo-transition host exposes. Two switches turn drag dismissal and
 * single-tap dismissal on or off. Mutable properties hold the animation timing, the drag limit,
 * the dismiss style, the page position, a restore provider and the rectangle the enter animation
 * starts from.
 */
package photoviewer.transition

import android.graphics.Rect
import com.valreria.common_ui.photoviewer.PhotoViewerProvider

interface PhotoTransitionHost {

    fun isDragTransitionEnabled(): Boolean

    fun isSingleTagDismissEnabled(): Boolean

    var restoreTransitionProvider: PhotoViewerProvider?

    fun setDragTransitionEnabled(isEnable: Boolean)

    fun setSingleTagDismissEnabled(isEnable: Boolean)

    var transitionAnimationDuration: Long

    var maxDragTransitionFactor: Float

    var dismissAnimationType: Int

    var pos: Int

    var enterTransitionStartRect: Rect?
}
