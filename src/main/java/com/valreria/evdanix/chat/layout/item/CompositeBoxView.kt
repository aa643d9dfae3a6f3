/*
 * A bubble box that routes every added child into an inner vertical column, so components stack
 * from the top inside the bubble's background. setItemSpace sets only the top padding.
 * setNeedKeepWidthToMaxWidth makes measuring take the whole width on offer.
 */
package com.valreria.evdanix.chat.layout.item

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/**
 * One box of a message composed of several (its header, its thinking, its references): the
 * components' views stack in it from the top. A box that is not the first of its message keeps
 * a space over it ([setItemSpace]); one that keeps its width to the max width fills the width it
 * is given, whatever its content.
 */
class CompositeBoxView(context: Context) : BaseBubbleLayout(context) {
    /**
     * The only direct child; addView below sends every other view into it.
     */
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** Where this box sits among its message's boxes. */
    @set:JvmName("updateCompositeBoxType")
    var upCompositeBoxType: CompositeBoxType = CompositeBoxType.CompositeMiddleBox

    var isShowShareAnim: Boolean = false
        private set

    var needKeepWidthToMaxWidth: Boolean = false
        private set

    init {
        // Uses super.addView because this class's own addView forwards to the column; index -1
        // appends.
        super.addView(column, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Same as assigning upCompositeBoxType; the property's setter is renamed for Java so that it
     * does not clash with this method.
     */
    fun setUpCompositeBoxType(type: CompositeBoxType) {
        upCompositeBoxType = type
    }

    /** [show]: a space over the box; [isShowShareAnim]: the share check box slides in. */
    fun setItemSpace(show: Boolean, isShowShareAnim: Boolean) {
        // 8dp in pixels, for example 24 px at density 3; only the top padding changes, and the
        // other sides are kept.
        val space = if (show) (8 * resources.displayMetrics.density).toInt() else 0
        setPadding(paddingLeft, space, paddingRight, paddingBottom)
        this.isShowShareAnim = isShowShareAnim
    }

    fun setNeedKeepWidthToMaxWidth(keep: Boolean) {
        needKeepWidthToMaxWidth = keep
        requestLayout()
    }

    /** The components' views, top down. */
    val children: Sequence<View>
        get() = (0 until column.childCount).asSequence().map { column.getChildAt(it) }

    override fun addView(child: View, index: Int, params: android.view.ViewGroup.LayoutParams) {
        column.addView(child, index, params)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An AT_MOST width becomes EXACTLY at the same size, so the box fills its limit instead of
        // wrapping its content; EXACTLY and UNSPECIFIED specs pass through unchanged.
        if (needKeepWidthToMaxWidth && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            val exact = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
            super.onMeasure(exact, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
