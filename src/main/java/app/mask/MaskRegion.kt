/*
 * The three cases are closed by sealing, so a when over them can be exhaustive. LocalRect compares
 * by its rect.
 */
package app.mask

import android.graphics.RectF

/** A part of a view to be masked: none of it, all of it, or one rect in the view's own coordinates. */
sealed class MaskRegion {
    object EmptyRegion : MaskRegion()
    object FullRegion : MaskRegion()
    data class LocalRect(val rect: RectF) : MaskRegion()
}
