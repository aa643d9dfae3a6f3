/*
 * Overrides two hooks of the shared wheel widget. Flings go to a WheelFlingListener, and a
 * selection is posted to the view's handler as a WheelSelectTask.
 */
package com.ss.android.lark.custom.repeat.widget.wheelview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import wheel.listener.WheelFlingListener
import wheel.listener.WheelSelectTask

/**
 * The repeat-rule picker's wheel: the same wheel, with flings taken by [WheelFlingListener] and
 * the selection reported through [WheelSelectTask] on the main thread.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.bytedance.ee.bear.widgets.wheelview.view.WheelView(context, attrs) {

    override fun createGestureListener(): GestureDetector.OnGestureListener = WheelFlingListener(this)

    override fun onItemSelected() {
        // Posting defers the report to a later pass of the message loop. Nothing is posted when no
        // listener is set or when the current item index is below zero.
        if (onItemSelectedListener != null && getCurrentItem() >= 0) handler.post(WheelSelectTask(this))
    }
}
