/*
 * Rebuilds every view from scratch whenever the groups or the items change, so the two setters may
 * be called in either order and the list always shows the latest pair. With groups, each group
 * gets a bold header followed by its items, and a group with no matching items gets no header at
 * all.
 */
package com.bytedance.ee.bear.renvilix.pro.roledetail

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bytedance.ee.bear.renvilix.panel.GroupInfo

/**
 * A role's permission list: the items under the title of their group, groups in the order given;
 * with no groups given the items stand alone, and items of a group not given are left out.
 */
class RoleDetailList(context: Context) : NestedScrollView(context) {
    /**
     * A NestedScrollView takes only one direct child, so every header and row goes into this
     * vertical column.
     */
    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var groups: List<GroupInfo> = emptyList()
    private var items: List<RoleDetailItemData> = emptyList()

    init {
        addView(content)
    }

    fun setGroupInfos(groups: List<GroupInfo>) {
        this.groups = groups
        render()
    }

    fun submitItems(items: List<RoleDetailItemData>) {
        this.items = items
        render()
    }

    private fun render() {
        // Dropping the old views first keeps repeated calls from stacking copies of the rows.
        content.removeAllViews()
        if (groups.isEmpty()) {
            items.forEach { addItem(it) }
            return
        }
        groups.forEach { group ->
            val inGroup = items.filter { it.groupKey == group.key }
            if (inGroup.isNotEmpty()) {
                content.addView(text(group.title, 13f).apply { setTypeface(typeface, Typeface.BOLD) })
                inGroup.forEach { addItem(it) }
            }
        }
    }

    private fun addItem(item: RoleDetailItemData) {
        content.addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // A null title shows as empty text, and width 0 with weight 1 gives the title whatever
            // width the description leaves.
            addView(text(item.title.orEmpty(), 16f), LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(text(item.desc, 14f))
        })
    }

    private fun text(value: String, sp: Float) = TextView(context).apply {
        text = value
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        // 12 dp on the sides and half of that above and below: at density 3.0 that is 36 px and 18
        // px.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
    }
}
