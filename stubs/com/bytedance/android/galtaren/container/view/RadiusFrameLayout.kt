// Stand-in for the hybrid container SDK's rounded frame: a FrameLayout whose children are clipped
// to rounded corners (eight radii, an (x, y) pair per corner from the top left, clockwise).
package com.bytedance.android.galtaren.container.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout

class RadiusFrameLayout(context: Context) : FrameLayout(context) {
    private val path = Path()
    private var radii = FloatArray(8)

    fun setRadii(radii: FloatArray) {
        this.radii = radii.copyOf()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
