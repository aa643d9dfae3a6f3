/*
 * Paints a fade from transparent to white over the bottom strip of a RecyclerView, above its
 * items, only when the summed heights of the attached children plus vertical padding exceed the
 * view's height.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.ktextension.dpToPx

/**
 * 渐变透明内容提示装饰器
 */
class FadeEdgeDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        isAntiAlias = true
    }
    private var fadeHeight = 20.dpToPx() // 渐变透明区域高度

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val top = parent.height - fadeHeight
        val bottom = parent.height
        var contentHeight = 0
        // Only attached children are counted: two 300 px children in a 500 px view with no padding
        // give 600 > 500, so the fade is drawn.
        for (i in 0 until parent.childCount) {
            contentHeight += parent.getChildAt(i).height
        }

        // 内容未超出可见区域时不绘制
        if (contentHeight + (parent.paddingTop + parent.paddingBottom) <= parent.height) return

        // 定义从透明到白色的线性渐变
        val gradient = LinearGradient(0f, top.toFloat(), 0f, bottom.toFloat(),
            intArrayOf(0x00FFFFFF, 0xFFFFFFFF.toInt()),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        // The gradient is rebuilt on every draw pass, so it follows height changes.
        paint.shader = gradient

        // 绘制带圆角的矩形
        val cornerRadius = 8.dpToPx().toFloat() // 圆角半径
        c.drawRoundRect(0f, top.toFloat(), parent.width.toFloat(), bottom.toFloat(), cornerRadius, cornerRadius, paint)
    }
}
