package com.valreria.common_ui.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valreria.common_res.common_ui.R
import com.zenlafen.lottieadapter.LottieAdapterView

/**
 * A toast's content: an icon (image or Lottie animation), its text and, for an action toast, an
 * action button; dark on a light background by day, light on a dark one by night.
 */
class ToastLayout(context: Context) : LinearLayout(context) {

    private val density = resources.displayMetrics.density
    private val icon = ImageView(context)
    private val lottie = LottieAdapterView(context).apply { id = R.id.lottieAdapterView }
    private val content = TextView(context).apply { textSize = 14f }
    private val action = TextView(context).apply { textSize = 14f; setTypeface(typeface, android.graphics.Typeface.BOLD) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * density).toInt()
        setPadding(pad, pad, pad, pad)
        val iconSize = (20 * density).toInt()
        addView(icon, LayoutParams(iconSize, iconSize).apply { marginEnd = (8 * density).toInt() })
        addView(lottie, LayoutParams(iconSize, iconSize).apply { marginEnd = (8 * density).toInt() })
        addView(content, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(action, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = pad })
        icon.visibility = GONE
        lottie.visibility = GONE
        action.visibility = GONE
    }

    fun updateContentText(text: CharSequence) {
        content.text = text
    }

    /** Text after a Lottie animation that [callback] sets up. */
    fun showCustomIconToast(callback: (LottieAdapterView) -> Unit, text: CharSequence, isNightMode: Boolean) {
        show(text, isNightMode)
        lottie.visibility = VISIBLE
        callback(lottie)
    }

    fun showDrawableToast(drawable: Drawable, text: CharSequence, isNightMode: Boolean) {
        show(text, isNightMode)
        icon.setImageDrawable(drawable)
        icon.visibility = VISIBLE
    }

    /** Text after the icon resource [iconRes]; 0 shows the text alone. */
    fun showIconResToast(iconRes: Int, text: CharSequence, isNightMode: Boolean) {
        show(text, isNightMode)
        if (iconRes != 0) {
            icon.setImageResource(iconRes)
            icon.visibility = VISIBLE
        }
    }

    /** An icon toast with an action button that runs [onAction] when clicked. */
    fun showActionToast(iconRes: Int, text: CharSequence, actionText: CharSequence, isNightMode: Boolean, onAction: () -> Unit) {
        showIconResToast(iconRes, text, isNightMode)
        action.text = actionText
        action.visibility = VISIBLE
        action.setOnClickListener { onAction() }
    }

    /** Moves the toast down by [yOffset] pixels from where it would show; null keeps it there. */
    fun setYOffsetPx(yOffset: Int?) {
        translationY = (yOffset ?: 0).toFloat()
    }

    private fun show(text: CharSequence, isNightMode: Boolean) {
        content.text = text
        val textColor = if (isNightMode) Color.WHITE else Color.parseColor("#1F2329")
        content.setTextColor(textColor)
        action.setTextColor(Color.parseColor("#3370FF"))
        background = GradientDrawable().apply {
            cornerRadius = 8 * density
            setColor(if (isNightMode) Color.parseColor("#2B2F36") else Color.WHITE)
            setStroke(density.toInt().coerceAtLeast(1), Color.parseColor("#DEE0E3"))
        }
        icon.visibility = View.GONE
        lottie.visibility = View.GONE
        action.visibility = View.GONE
    }
}
