package com.ss.android.lark.search.result.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.search.R
import search.data.SearchOptions

/**
 * The note under the search results that some messages lie beyond the plan's search range, with
 * the upgrade entry ([searchUpgradeIcon]) that admins may tap.
 */
class SearchMsgLimitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val limitText = TextView(context)
    val searchUpgradeIcon: ImageView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val pad = UIUtils.dp2px(context, 12f)
        setPadding(pad, pad, pad, pad)
        addView(limitText)
        searchUpgradeIcon.setImageResource(R.drawable.search_upgrade)
        searchUpgradeIcon.contentDescription = context.getString(R.string.search_upgrade)
        val size = UIUtils.dp2px(context, 16f)
        addView(searchUpgradeIcon, LayoutParams(size, size).apply { marginStart = UIUtils.dp2px(context, 4f) })
    }

    /** Shown when results (totalNum) lie beyond the range of a search (options); the upgrade entry for admins only. */
    fun bind(totalNum: Int, options: SearchOptions?) {
        if (options == null || totalNum <= 0) {
            visibility = GONE
            return
        }
        limitText.text = context.getString(R.string.search_msg_limit, totalNum)
        searchUpgradeIcon.visibility = if (options.isAdmin) VISIBLE else GONE
        visibility = VISIBLE
    }
}
