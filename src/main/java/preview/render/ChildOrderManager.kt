/*
 * Keeps a list of child positions in the parent for each view_class_name tag. Callers can claim a
 * reusable child of a class, move it, or insert new children. The table is built once from the
 * children present at construction, and each mutating method updates it alongside the parent.
 */
package preview.render

import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.tangram.R
import view.ApiProxy

/**
 * 以 view_class_name 类型的 tag 为键，管理子 View 的索引关系.
 */
class ChildOrderManager(private val parent: ViewGroup) {

    /**
     * 存储 View 的类型和索引关系
     */
    private val tagIndex = hashMapOf<String, ArrayList<Int>>()

    init {
        indexChildren()
    }

    /**
     * Untagged children are skipped, and positions are appended in ascending order. For example,
     * tags A, B, A at 0, 1, 2 give A=[0, 2] and B=[1].
     */
    private fun indexChildren() {
        parent.childCount.let { size ->
            for (i in 0 until size) {
                parent.getChildAt(i).getTag(R.id.view_class_name)?.let { tag ->
                    tag as String
                    var children = tagIndex[tag]
                    if (children == null) {
                        children = arrayListOf()
                        tagIndex[tag] = children
                    }
                    ApiProxy.addSafely(children, i)
                }
            }
        }
    }

    fun swapChildren(fromIndex: Int, toIndex: Int) {
        val toView = parent.getChildAt(toIndex)
        val viewClassName = toView.getTag(R.id.view_class_name) as? String
        viewClassName?.let { tagIndex[it] }?.let {
            // 交换 类型为 view_class_name 的 索引关系表
            val index = it.indexOf(toIndex)
            it[index] = fromIndex
        }
        val fromView = parent.getChildAt(fromIndex)
        // After this, fromView ends at toIndex and toView at fromIndex. For example, with from=3
        // and to=1, fromView goes to 1 (toView shifts to 2), then toView moves to 3.
        if (fromIndex > toIndex) {
            parent.removeViewAt(fromIndex)
            parent.addView(fromView, toIndex)
            parent.removeView(toView)
            parent.addView(toView, fromIndex)
        } else {
            parent.removeViewAt(toIndex)
            parent.addView(toView, fromIndex)
            parent.removeView(fromView)
            parent.addView(fromView, toIndex)
        }
    }

    /**
     * Hands out the lowest remaining position and removes it, so a recorded child is claimed at
     * most once. Returns -1 when none is left.
     */
    fun takeIndex(viewClassName: String): Int {
        val children = tagIndex[viewClassName] ?: return -1
        if (children.isEmpty()) {
            return -1
        }
        val index = children.first()
        children.remove(index)
        return index
    }

    /**
     * Every recorded index at or after the insert point is shifted up by 1.
     */
    fun insertChild(view: View, index: Int) {
        parent.addView(view, index)
        tagIndex.values.map { children ->
            for (i in children.indices) {
                if (children[i] >= index) children[i]++
            }
        }
    }
}
