package com.valreria.evdanix.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** A page's title bar: an icon at the start (usually back) and a text action at the end. */
class NovaTitleBarEx @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val leftIcon = AppCompatImageView(context).apply { visibility = GONE }
    private val rightText = AppCompatTextView(context).apply { visibility = GONE }

    init {
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /** Shows [iconRes] at the start; a click on it calls [onClickListener]. */
    fun setLeftIcon(iconRes: Int, onClickListener: (View) -> Unit) {
        leftIcon.setImageResource(iconRes)
        leftIcon.setOnClickListener(onClickListener)
        leftIcon.visibility = VISIBLE
    }

    /** Shows [text] at the end; a click on it calls [onClickListener]. */
    fun setRightText(text: String, onClickListener: (View) -> Unit) {
        rightText.text = text
        rightText.setOnClickListener(onClickListener)
        rightText.visibility = VISIBLE
    }
}
