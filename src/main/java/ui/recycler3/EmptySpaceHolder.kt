/*
 * A blank list item holder: the secondary constructor wraps a new Space view, and getContentView
 * always returns null.
 */
package ui.recycler3

import android.content.Context
import android.view.View
import android.widget.Space
import calendar.todayevent2.TodayEvent

class EmptySpaceHolder(view: View, viewType: Int) : ItemViewHolder<TodayEvent>(view, viewType) {

    constructor(context: Context, viewType: Int) : this(Space(context), viewType)

    // 空白占位项没有 contentView
    override fun getContentView(): Nothing? {
        return null
    }

}
