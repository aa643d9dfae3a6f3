package com.ss.android.vc.dependency

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The meeting views' watermark: the signed-in user's id laid over a view's frame. It is global (over
 * every meeting panel and popup) while somebody is signed in.
 */
object WatermarkDependency {
    const val TAG = "vc_partial_watermark"

    fun isGlobalWaterMark(): Boolean = DependencyProvider.getUserId().isNotEmpty()

    /** Lays the watermark over [container], once; nothing when nobody is signed in. */
    fun attachPartialWatermark(container: FrameLayout?) {
        container ?: return
        if (container.findViewWithTag<View>(TAG) != null) return
        val name = DependencyProvider.getUserId().ifEmpty { return }
        container.addView(
            TextView(container.context).apply {
                tag = TAG
                text = name
                gravity = Gravity.CENTER
                rotation = -30f
                setTextColor(Color.argb(40, 0, 0, 0))
                isClickable = false
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
