/*
 * Returns a list, so one view may name several regions, such as two LocalRects.
 */
package app.mask

import android.view.View

/** Tells which regions of a view are to be masked. */
interface MaskRegionProvider {
    fun getMaskRegions(view: View): List<MaskRegion>
}
