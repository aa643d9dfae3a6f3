/*
 * Holds the display settings for a search image card: its pixel size, the image sources, the
 * corner radius and which corners are rounded, and the source-icon flag. The Factory companion
 * builds instances in one of two ways, either as a fixed 270dp square or at a size chosen from the
 * card mode and the device type. In both paths the corner radius is 16dp and every other value is
 * passed through unchanged.
 */
package search.image.card

import app.base.text.DpSizes
import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode
import com.valreria.platform.service.PadServiceProxy

/**
 * The width, height and cornerRadius values are in pixels, because they come from the DpSizes px
 * getters.
 */
data class SearchImageCardViewData(
    val width: Int,
    val height: Int,
    val imageUrl: String?,
    val imageUri: String?,
    val foldCount: Int,
    val cornerRadius: Int,
    val roundTopLeft: Boolean,
    val roundTopRight: Boolean,
    val roundBottomLeft: Boolean,
    val roundBottomRight: Boolean,
    val needShowSourceIcon: Boolean,
    val mainSiteUrl: String?
) {
    companion object Factory {
        /**
         * On a pad device the size is a 209dp square whatever the mode. Otherwise the mode picks
         * the size, and every branch returns a square.
         */
        private fun sizeForMode(mode: ExpandCardViewMode): Pair<Int, Int> {
            val isPad  = PadServiceProxy.instance.isPad()
            return if (isPad) {
                DpSizes.getDp209Px() to DpSizes.getDp209Px()
            } else {
                // Because this when has no else branch, adding a new mode value needs a new branch
                // here. For example, EXPAND on a phone gives a 182dp square, and NORMAL_SHARE
                // gives a 162dp square.
                when (mode) {
                    ExpandCardViewMode.NORMAL_PIC -> DpSizes.getDp168Px() to DpSizes.getDp168Px()
                    ExpandCardViewMode.EXPAND_PIC -> DpSizes.getDp168Px() to DpSizes.getDp168Px()
                    ExpandCardViewMode.NORMAL_SHARE -> DpSizes.getDp162Px() to DpSizes.getDp162Px()
                    ExpandCardViewMode.EXPAND_SHARE -> DpSizes.getDp162Px() to DpSizes.getDp162Px()
                    ExpandCardViewMode.NORMAL -> DpSizes.getDp168Px() to DpSizes.getDp168Px()
                    ExpandCardViewMode.EXPAND -> DpSizes.getDp182Px() to DpSizes.getDp182Px()
                }
            }
        }

        /**
         * Ignores both the mode and the device type, and always produces a 270dp square card.
         */
        fun create(
            imageUri: String?,
            imageUrl: String?,
            roundTopLeft: Boolean,
            roundTopRight: Boolean,
            roundBottomLeft: Boolean,
            roundBottomRight: Boolean,
            foldCount: Int,
            needShowSourceIcon: Boolean,
            mainSiteUrl: String?
        ): SearchImageCardViewData {
            return SearchImageCardViewData(
                width = DpSizes.getDp270Px(),
                height =  DpSizes.getDp270Px(),
                imageUrl = imageUrl,
                imageUri = imageUri,
                foldCount = foldCount,
                cornerRadius = DpSizes.getDp16Px(),
                roundTopLeft = roundTopLeft,
                roundTopRight = roundTopRight,
                roundBottomLeft = roundBottomLeft,
                roundBottomRight = roundBottomRight,
                needShowSourceIcon = needShowSourceIcon,
                mainSiteUrl = mainSiteUrl
            )
        }

        fun createForMode(
            imageUri: String?,
            imageUrl: String?,
            roundTopLeft: Boolean,
            roundTopRight: Boolean,
            roundBottomLeft: Boolean,
            roundBottomRight: Boolean,
            foldCount: Int,
            mode: ExpandCardViewMode,
            needShowSourceIcon: Boolean,
            mainSiteUrl: String?
        ): SearchImageCardViewData {

            // The Pair from sizeForMode is unpacked into the width first, then the height.
            val (width, height) = sizeForMode(mode)

            // This matches create except for the size, so any new field has to be added to both
            // builders.
            return SearchImageCardViewData(
                width = width,
                height =  height,
                imageUrl = imageUrl,
                imageUri = imageUri,
                foldCount = foldCount,
                cornerRadius = DpSizes.getDp16Px(),
                roundTopLeft = roundTopLeft,
                roundTopRight = roundTopRight,
                roundBottomLeft = roundBottomLeft,
                roundBottomRight = roundBottomRight,
                needShowSourceIcon = needShowSourceIcon,
                mainSiteUrl = mainSiteUrl
            )
        }
    }
}
