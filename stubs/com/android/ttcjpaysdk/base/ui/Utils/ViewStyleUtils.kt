// Stand-in for the payment SDK's view styling helper (com.android.ttcjpaysdk.base.ui.Utils): a pay
// type's icon (the given drawable, faded with its mask shown when the pay type can't be used) and
// a voucher tag's rounded outline (red when usable, grey when not).
package com.android.ttcjpaysdk.base.ui.Utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.ktextension.dpToPx

class ViewStyleUtils {
    fun setImageWithMask(iconView: ImageView, maskView: ImageView, url: String?, isEnable: Boolean, defaultDrawable: Drawable?) {
        iconView.setImageDrawable(defaultDrawable)
        iconView.alpha = if (isEnable) 1f else 0.3f
        maskView.visibility = if (isEnable) View.GONE else View.VISIBLE
    }

    fun styleTag(view: TextView, context: Context?, dayNight: Boolean, radius: Int) {
        val color = if (dayNight) Color.parseColor("#FE2C55") else Color.parseColor("#A1A3A8")
        view.setTextColor(color)
        view.background = GradientDrawable().apply {
            cornerRadius = radius.dpToPx().toFloat()
            setStroke(1.dpToPx().coerceAtLeast(1), color)
        }
    }

    companion object {
        @JvmField
        val helper = ViewStyleUtils()
    }
}
