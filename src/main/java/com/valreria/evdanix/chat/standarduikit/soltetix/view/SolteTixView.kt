/*
 * Lays out a 16 dp icon and a text in a row, and redraws both from a loading model on each bind.
 * reset empties them so the view can be reused.
 */
package com.valreria.evdanix.chat.standarduikit.soltetix.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import chat.textloading.TextLoadingPresenter
import com.bumptech.glide.Glide

/** A reply's loading text: an icon and the text, pulsing while the reply is on its way. */
class SolteTixView(context: Context) : LinearLayout(context) {
    private val icon = ImageView(context)
    val textView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        // The gap after the icon is half its size, 8 dp.
        addView(icon, LayoutParams(size, size).apply { marginEnd = size / 2 })
        textView.setTextColor(Color.parseColor("#646A73"))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(model: TextLoadingPresenter.UiModel, provider: TextLoadingPresenter.ElementProvider) {
        textView.text = model.text
        // Sizes are in sp: 12 for a compact model, 14 otherwise.
        textView.textSize = if (model.compact) 12f else 14f
        val url = provider.iconUrl(context)
        // When there is no url the icon is hidden, so an image from an earlier bind does not stay
        // on screen.
        if (url.isNullOrEmpty()) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            // Glide ties the load to the icon view's lifecycle.
            Glide.with(icon).load(url).into(icon)
        }
        if (model.pulsing) {
            // The text fades between full and 40% opacity every 800 ms, back and forth without
            // end.
            textView.startAnimation(AlphaAnimation(1f, 0.4f).apply {
                duration = 800
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        } else {
            // Clearing stops any pulse left over from an earlier bind of the same view.
            textView.clearAnimation()
        }
    }

    /** Shows nothing again (a recycled block). */
    fun reset() {
        textView.clearAnimation()
        textView.text = null
        icon.setImageDrawable(null)
        icon.visibility = View.GONE
    }
}
