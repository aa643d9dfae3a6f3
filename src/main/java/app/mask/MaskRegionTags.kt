/*
 * Stores a view's MaskRegionProvider under the mask_region_provider tag id and reads it back.
 */
package app.mask

import android.view.View
import com.ss.android.lark.R

/** The mask region provider that a view carries, as a view tag. */
object MaskRegionTags {

    @JvmStatic
    fun setMaskRegionProvider(view: View, provider: MaskRegionProvider?) {
        // Passing null removes the provider.
        view.setTag(R.id.mask_region_provider, provider)
    }

    /**
     * A tag holding anything else reads as null.
     */
    @JvmStatic
    fun getMaskRegionProvider(view: View): MaskRegionProvider? =
        view.getTag(R.id.mask_region_provider) as? MaskRegionProvider
}
