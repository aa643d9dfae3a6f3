// Stand-in for the Balloon popup library (com.skydoves.balloon) as the program calls it, partly
// under the shrunk names of the build it was written against (served versions have none of
// them): a popup window holding a layout, shown below an anchor, that may close when touched
// outside or clicked, after a duration, or when its lifecycle owner is destroyed, and tells its
// dismiss listener when it closes.
package com.skydoves.balloon

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class Balloon private constructor(private val builder: Builder) : DefaultLifecycleObserver {
    private val handler = Handler(Looper.getMainLooper())
    private val popup: PopupWindow
    private val dismissRunnable = Runnable { dismiss() }

    var isShowing: Boolean = false
        private set

    init {
        val width = if (builder.width == Int.MIN_VALUE) ViewGroup.LayoutParams.WRAP_CONTENT else builder.width
        val height = if (builder.height == Int.MIN_VALUE) ViewGroup.LayoutParams.WRAP_CONTENT else builder.height
        popup = PopupWindow(builder.layout, width, height)
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.isOutsideTouchable = builder.dismissWhenTouchOutside
        popup.isFocusable = false
        popup.setOnDismissListener {
            isShowing = false
            handler.removeCallbacks(dismissRunnable)
            builder.onDismiss?.invoke()
        }
        if (builder.dismissWhenClicked) builder.layout?.setOnClickListener { dismiss() }
        builder.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun getContentView(): View? = builder.layout

    /** Shows the balloon below [anchor]. */
    fun showAlignBottom(anchor: View) {
        if (isShowing || builder.layout == null || !anchor.isAttachedToWindow) return
        // Drops down from the anchor's start edge here, unlike Balloon, which centres the balloon
        // under the anchor.
        popup.showAsDropDown(anchor)
        isShowing = true
        if (builder.autoDismissDuration > 0) handler.postDelayed(dismissRunnable, builder.autoDismissDuration)
    }

    /** [showAlignBottom] under its shrunk name. */
    fun L0(anchor: View) = showAlignBottom(anchor)

    fun dismiss() {
        if (isShowing) popup.dismiss()
    }

    /** [dismiss] under its shrunk name. */
    fun J() = dismiss()

    override fun onPause(owner: LifecycleOwner) {
        if (builder.dismissWhenLifecyclePaused) dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        owner.lifecycle.removeObserver(this)
    }

    class Builder(private val context: Context) {
        internal var width = Int.MIN_VALUE
        internal var height = Int.MIN_VALUE
        /**
         * This stub only stores the corner radius, arrow settings and animation and never draws
         * them, unlike Balloon, which applies them to the popup.
         */
        internal var cornerRadius = 0f
        internal var arrowSize = 0
        internal var arrowPosition = 0.5f
        internal var arrowElevation = 0
        internal var arrowPositionRules = ArrowPositionRules.ALIGN_BALLOON
        internal var arrowDrawable: Drawable? = null
        internal var animation = BalloonAnimation.NONE
        internal var dismissWhenTouchOutside = true
        internal var dismissWhenClicked = false
        internal var dismissWhenLifecyclePaused = false
        internal var autoDismissDuration = -1L
        internal var onDismiss: (() -> Unit)? = null
        internal var layout: View? = null
        internal var lifecycleOwner: LifecycleOwner? = null

        /** The width in px (Int.MIN_VALUE: wrap the content). */
        fun C1(width: Int) = apply { this.width = width }

        /** The height in px (Int.MIN_VALUE: wrap the content). */
        fun i1(height: Int) = apply { this.height = height }

        /** The corner radius in dp. */
        fun B1(radius: Float) = apply { cornerRadius = radius }

        /** The arrow's size in dp (0: no arrow). */
        fun X0(size: Int) = apply { arrowSize = size }

        /** Where the arrow sits, from 0 (start) to 1 (end). */
        fun V0(position: Float) = apply { arrowPosition = position }

        /** The arrow's elevation. */
        fun Z0(elevation: Int) = apply { arrowElevation = elevation }

        fun setArrowPositionRules(rules: ArrowPositionRules) = apply { arrowPositionRules = rules }

        /** The arrow's drawable. */
        fun T0(drawable: Drawable?) = apply { arrowDrawable = drawable }

        fun setBalloonAnimation(animation: BalloonAnimation) = apply { this.animation = animation }

        /** Whether a touch outside closes it. */
        fun h1(dismiss: Boolean) = apply { dismissWhenTouchOutside = dismiss }

        /** Whether a click on it closes it. */
        fun f1(dismiss: Boolean) = apply { dismissWhenClicked = dismiss }

        /** Whether it closes when its lifecycle owner pauses. */
        fun d1(dismiss: Boolean) = apply { dismissWhenLifecyclePaused = dismiss }

        /** Closes it after [duration] ms. */
        fun Y0(duration: Int) = apply { autoDismissDuration = duration.toLong() }

        /** Told when it closes. */
        fun r1(listener: () -> Unit) = apply { onDismiss = listener }

        fun setLayout(layout: View) = apply { this.layout = layout }

        /** [setLayout] under its shrunk name. */
        fun l1(layout: View) = setLayout(layout)

        fun setLifecycleOwner(owner: LifecycleOwner?) = apply { lifecycleOwner = owner }

        fun build(): Balloon = Balloon(this)
    }
}
