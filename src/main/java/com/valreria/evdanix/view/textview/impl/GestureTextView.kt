/*
 * Records the coordinates of the latest finger-down on the view and leaves all touch handling to
 * the base text view.
 */
package com.valreria.evdanix.view.textview.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/** A text view that keeps where it was last touched down, so a click can find the character it hit. */
open class GestureTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Both are -1 until the first touch down; after that they hold the event's x and y relative to
     * this view.
     */
    private var clickX = -1f
    private var clickY = -1f

    fun getClickX(): Float = clickX

    fun getClickY(): Float = clickY

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            clickX = event.x
            clickY = event.y
        }
        // Only the down event is noted; every event still goes to the base class, so its handling
        // and its return value stay unchanged.
        return super.onTouchEvent(event)
    }
}
