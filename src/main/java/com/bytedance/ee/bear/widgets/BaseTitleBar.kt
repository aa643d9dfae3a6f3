/*
 * Both children sit in a FrameLayout: a 44dp square back button at the start edge, centred
 * vertically, and the title centred across the whole bar. Because the title is centred on the bar
 * rather than on the space left of the button, a long title can run under the button.
 */
package com.bytedance.ee.bear.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** A page's title bar: a back button on the left and the title in the middle. */
open class BaseTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val leftButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_media_previous)
        contentDescription = "back"
    }
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }

    init {
        // 44dp converted to pixels for the current density, for example 88 px at density 2.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
        addView(leftButton, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Keeps the bar at least as tall as the button.
        minimumHeight = size
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setLeftClickListener(listener: View.OnClickListener?) {
        // Passing null removes the click handler.
        leftButton.setOnClickListener(listener)
    }
}
