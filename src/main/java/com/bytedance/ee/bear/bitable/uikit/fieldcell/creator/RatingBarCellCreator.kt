/*
 * Builds and fills compact rating cells. createView makes a wrap-content BTRatingBar, and
 * bindRatingWithStyle turns a RatingBarModel into a RatingBarInfo set on that bar. Icons take the
 * style's text size, with 2 of padding and no end margins. The bar is disabled but still
 * clickable, and the model's symbol chooses between numbered boxes, one per value, and a single
 * repeated icon.
 */
package com.bytedance.ee.bear.bitable.uikit.fieldcell.creator

import android.content.Context
import android.view.ViewGroup
import com.bytedance.ee.bear.bitable.common.widgets.rating.BTRatingBar
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingIconConfig
import com.bytedance.ee.bear.bitable.common.widgets.rating.RatingStarSizeInfo
import com.bytedance.ee.bear.bitable.uikit.fieldcell.RatingBarModel
import style.CellStyle

/**
 * Makes the compact rating cells of a table: a read-only bar whose icons are as tall as the
 * [style]'s text, and whose taps go to the row.
 */
class RatingBarCellCreator(private val style: CellStyle) {

    fun createView(context: Context, parent: ViewGroup): BTRatingBar =
        BTRatingBar(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    fun bindRatingWithStyle(ratingBar: BTRatingBar, model: RatingBarModel) {
        val info = BTRatingBar.RatingBarInfo()
            .setInitRating(model.rating)
            .setMinRating(model.min)
            .setMaxRating(model.max)
            .setStarConfig(RatingStarSizeInfo(style.textSize.toInt(), 2, null))
            .setEnabled(false)
            .setClickable(true)
        if (RatingIconConfig.isNumberType(model.symbol)) {
            // Makes one number box per value on the scale and drops values outside 0..10. For
            // example, min 0 and max 12 give 11 boxes.
            val styles = (model.min..model.max).mapNotNull { RatingIconConfig.getNpsIcon(it.toString()) }
            info.setRatingStyles(styles).setUseStyleLookup(true)
        } else {
            val icon = RatingIconConfig.getNormalIcon(model.symbol)
            info.setIconWidth(icon?.selectedResId).setIconHeight(icon?.unSelectedColorResId).setUseStyleLookup(false)
        }
        ratingBar.setRatingBarInfo(info)
    }
}
