/*
 * Computes the on-screen rectangle that an image of a given size would fill if center-cropped into
 * a view. The rectangle keeps the view's center, spans one full side of the view, and stretches
 * along the other axis to match the image's aspect ratio. getImageBounds takes the image size from
 * the Fresco drawee's actual image bounds. It falls back to the view's own size when no image size
 * is available.
 */
package photoviewer.transition

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.facebook.drawee.view.GenericDraweeView

object TransitionRects {

    @JvmStatic
    fun computeCenterCropRect(fromView: View, targetWidth: Int, targetHeight: Int): Rect {
        val location = IntArray(2)

        val w = fromView.width
        val h = fromView.height
        val targetOrigin = IntArray(2)

        // 控件左上角坐标
        fromView.getLocationOnScreen(location)

        // 控件中心坐标
        targetOrigin[0] = location[0] + w / 2
        targetOrigin[1] = location[1] + h / 2

        val result = Rect()

        // Aspect ratios as width over height, compared to decide which axis overflows the view.
        val imageScale = targetWidth.toFloat() / targetHeight.toFloat()
        val thumbScale = w.toFloat() / h.toFloat()

        // The image is wider than the view, so the height is kept and the width grows. For a
        // 100x100 view at (0,0) and a 200x100 target: tw = 200, giving (-50, 0, 150, 100).
        if (thumbScale < imageScale) {
            val tw = (h * imageScale).toInt()
            result.set(
                targetOrigin[0] - tw / 2,
                location[1],
                targetOrigin[0] + tw / 2,
                location[1] + h
            )
        } else {
            // The image is taller or equally shaped, so the width is kept. For a 100x100 view and
            // a 100x200 target: th = 200, giving (0, -50, 100, 150).
            val th = (w * (targetHeight / targetWidth.toFloat())).toInt()
            result.set(
                location[0],
                targetOrigin[1] - th / 2,
                location[0] + w,
                targetOrigin[1] + th / 2
            )
        }
        return result
    }

    @JvmStatic
    fun getCropRectForSize(thumbView: View, bitmapSize: IntArray): Rect {
        // bitmapSize is read as width at index 0 and height at index 1.
        return computeCenterCropRect(thumbView, bitmapSize[0], bitmapSize[1])
    }

    @JvmStatic
    fun getImageBounds(transitionView: View): Rect {
        var realWidth = 0
        var realHeight = 0
        if (transitionView is GenericDraweeView) {
            val hierarchy = transitionView.hierarchy
            if (hierarchy != null) {
                val rF = RectF()
                hierarchy.getActualImageBounds(rF)
                realWidth = rF.width().toInt()
                realHeight = rF.height().toInt()
            }
        }
        // This covers a non-drawee view, a null hierarchy, or empty image bounds. With the view's
        // own size, the result is the view's on-screen rectangle, give or take rounding.
        if (realHeight == 0 || realWidth == 0) {
            realWidth = transitionView.width
            realHeight = transitionView.height
        }
        return getCropRectForSize(transitionView, intArrayOf(realWidth, realHeight))
    }
}
