/*
 * Stand-in for Yoga's Android view group (com.facebook.yoga.android.YogaLayout); see ../YogaEnums.kt
 * for why. A plain single-line flexbox: children follow each other along the flex direction, sized
 * by their node (points, percent, min/max, else their own measure), free space goes to flex-grow,
 * then justify-content; cross axis by align-self/align-items; absolute children sit at their offsets.
 * Wrapping is not done.
 */
package com.facebook.yoga.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaNode
import com.facebook.yoga.YogaPositionType

class YogaLayout(context: Context) : ViewGroup(context) {
    val yogaNode = YogaNode()
    private val nodes = HashMap<View, YogaNode>()

    fun getYogaNodeForView(view: View): YogaNode = nodes.getOrPut(view) { YogaNode() }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        getYogaNodeForView(child)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        nodes.remove(child)
    }

    private val isRow get() = yogaNode.flexDirection == YogaFlexDirection.ROW || yogaNode.flexDirection == YogaFlexDirection.ROW_REVERSE

    private fun size(points: Float, percent: Float, parent: Int): Int? = when {
        !points.isNaN() -> points.toInt()
        !percent.isNaN() && parent > 0 -> (parent * percent / 100f).toInt()
        else -> null
    }

    private fun clamp(v: Int, min: Float, max: Float): Int {
        var r = v
        if (!max.isNaN()) r = minOf(r, max.toInt())
        if (!min.isNaN()) r = maxOf(r, min.toInt())
        return r
    }

    private fun spec(fixed: Int?, avail: Int) = if (fixed != null) MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY)
        else MeasureSpec.makeMeasureSpec(maxOf(avail, 0), if (avail > 0) MeasureSpec.AT_MOST else MeasureSpec.UNSPECIFIED)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availW = MeasureSpec.getSize(widthMeasureSpec)
        val availH = MeasureSpec.getSize(heightMeasureSpec)
        val innerW = availW - paddingLeft - paddingRight
        val innerH = availH - paddingTop - paddingBottom
        var main = 0
        var cross = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val n = getYogaNodeForView(child)
            val w = size(n.width, n.widthPercent, innerW)
            val h = size(n.height, n.heightPercent, innerH)
            child.measure(spec(w, if (isRow) innerW - main else innerW), spec(h, if (isRow) innerH else innerH - main))
            val cw = clamp(child.measuredWidth, n.minWidth, n.maxWidth)
            val ch = clamp(child.measuredHeight, n.minHeight, n.maxHeight)
            if (cw != child.measuredWidth || ch != child.measuredHeight) {
                child.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY))
            }
            if (n.positionType == YogaPositionType.ABSOLUTE) continue
            main += if (isRow) cw else ch
            cross = maxOf(cross, if (isRow) ch else cw)
        }
        val contentW = (if (isRow) main else cross) + paddingLeft + paddingRight
        val contentH = (if (isRow) cross else main) + paddingTop + paddingBottom
        val own = size(yogaNode.width, yogaNode.widthPercent, availW)
        val ownH = size(yogaNode.height, yogaNode.heightPercent, availH)
        setMeasuredDimension(own ?: resolveSize(contentW, widthMeasureSpec), ownH ?: resolveSize(contentH, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val innerW = r - l - paddingLeft - paddingRight
        val innerH = b - t - paddingTop - paddingBottom
        val flow = (0 until childCount).map { getChildAt(it) }
            .filter { it.visibility != GONE && getYogaNodeForView(it).positionType != YogaPositionType.ABSOLUTE }
        val mainSizes = flow.map { if (isRow) it.measuredWidth else it.measuredHeight }.toMutableList()
        var free = (if (isRow) innerW else innerH) - mainSizes.sum()
        val grow = flow.sumOf { getYogaNodeForView(it).flexGrow.toDouble() }.toFloat()
        if (free > 0 && grow > 0) {
            // Only growing is done: flexShrink is never read, so children longer than the line
            // overflow rather than shrink as in Yoga, and grown sizes aren't clamped to max.
            // Shares are truncated: with 10 free and grows 1, 1, 1, each child gains 3 and the
            // last 1 is dropped, since free is then set to 0.
            flow.forEachIndexed { i, v -> mainSizes[i] += (free * getYogaNodeForView(v).flexGrow / grow).toInt() }
            free = 0
        }
        val count = flow.size
        var gap = 0
        var pos = when (yogaNode.justifyContent) {
            YogaJustify.CENTER -> free / 2
            YogaJustify.FLEX_END -> free
            YogaJustify.SPACE_BETWEEN -> { if (count > 1) gap = free / (count - 1); 0 }
            YogaJustify.SPACE_AROUND -> { if (count > 0) gap = free / count; gap / 2 }
            YogaJustify.SPACE_EVENLY -> { gap = free / (count + 1); gap }
            else -> 0
        }.coerceAtLeast(0)
        val crossSpace = if (isRow) innerH else innerW
        val reverse = yogaNode.flexDirection == YogaFlexDirection.ROW_REVERSE || yogaNode.flexDirection == YogaFlexDirection.COLUMN_REVERSE
        flow.forEachIndexed { i, v ->
            val n = getYogaNodeForView(v)
            // BASELINE falls to the else branch below and sits at the start of the cross axis,
            // where Yoga lines children up by their first baseline.
            val align = if (n.alignSelf == YogaAlign.AUTO) yogaNode.alignItems else n.alignSelf
            var crossSize = if (isRow) v.measuredHeight else v.measuredWidth
            val fixedCross = if (isRow) !n.height.isNaN() || !n.heightPercent.isNaN() else !n.width.isNaN() || !n.widthPercent.isNaN()
            if (align == YogaAlign.STRETCH && !fixedCross) crossSize = crossSpace
            val crossPos = when (align) {
                YogaAlign.CENTER -> (crossSpace - crossSize) / 2
                YogaAlign.FLEX_END -> crossSpace - crossSize
                else -> 0
            }
            val start = if (reverse) (if (isRow) innerW else innerH) - pos - mainSizes[i] else pos
            if (isRow) place(v, paddingLeft + start, paddingTop + crossPos, mainSizes[i], crossSize)
            else place(v, paddingLeft + crossPos, paddingTop + start, crossSize, mainSizes[i])
            pos += mainSizes[i] + gap
        }
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val n = getYogaNodeForView(v)
            if (v.visibility == GONE || n.positionType != YogaPositionType.ABSOLUTE) continue
            // Only the LEFT, TOP, RIGHT and BOTTOM offsets are read, and LEFT or TOP wins over its
            // opposite. Yoga also resolves START, END, HORIZONTAL, VERTICAL and ALL, and it
            // stretches a child that has offsets on both sides and no size.
            val left = n.getPosition(YogaEdge.LEFT)
            val right = n.getPosition(YogaEdge.RIGHT)
            val top = n.getPosition(YogaEdge.TOP)
            val bottom = n.getPosition(YogaEdge.BOTTOM)
            val x = if (!left.isNaN()) left.toInt() else if (!right.isNaN()) innerW - right.toInt() - v.measuredWidth else 0
            val y = if (!top.isNaN()) top.toInt() else if (!bottom.isNaN()) innerH - bottom.toInt() - v.measuredHeight else 0
            place(v, paddingLeft + x, paddingTop + y, v.measuredWidth, v.measuredHeight)
        }
    }

    private fun place(v: View, x: Int, y: Int, w: Int, h: Int) {
        if (w != v.measuredWidth || h != v.measuredHeight) {
            v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        }
        v.layout(x, y, x + w, y + h)
    }
}
