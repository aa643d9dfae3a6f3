/*
 * Draws a drawable divider between RecyclerView items, for vertical or horizontal lists.
 * getItemOffsets reserves room below each item (vertical) or to its right (horizontal), except for
 * the adapter's last item. onDraw then paints the divider into that gap after each attached child
 * except the final one. Side insets are given in dp, converted to pixels once in init, and apply
 * only to vertical lists.
 */
package ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.list.R
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.utils.UIHelper

class DividerItemDecoration2(
    context: Context,
    private val orientation: Int,
    leftItemPaddingDp: Int,
    rightItemPaddingDp: Int
) :
    RecyclerView.ItemDecoration() {
    private val divider: Drawable
    private val leftPadding: Int
    private val rightPadding: Int
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation other than LinearLayoutManager.VERTICAL is drawn the horizontal way.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // An item counts as last only when an adapter is attached. With no adapter, every item
        // gets the offset.
        val isLast =
            parent.adapter != null && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1

        // 除最后一项外，在右侧/底部留出分割线的空间
        if (!isLast) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                // This is Rect.set through Kotlin's indexed-set syntax: left, top and right become
                // 0, and bottom becomes the divider height. A 2px drawable, for example, pushes
                // the next row down by 2px.
                outRect[0, 0, 0] = divider.intrinsicHeight
            } else {
                outRect[0, 0, divider.intrinsicWidth] = 0
            }
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts at the child's right edge plus its right margin, which is the gap
            // reserved by getItemOffsets. It spans the parent's full padded height.
            val left = child.right + params.rightMargin
            val right = left + divider.intrinsicWidth
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        // Left and right are the same for every row: parent padding plus the converted insets. For
        // example, 8px of padding and a 16dp inset at 2x density give left = 40px.
        val left = parent.paddingLeft + leftPadding
        val right = parent.width - parent.paddingRight - rightPadding
        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    init {
        divider = UIUtils.getDrawable(context, R.drawable.pad_list_divider)
        leftPadding = UIHelper.dp2px(leftItemPaddingDp)
        rightPadding = UIHelper.dp2px(rightItemPaddingDp)
    }
}
