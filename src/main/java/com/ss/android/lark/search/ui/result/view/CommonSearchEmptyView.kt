package com.ss.android.lark.search.ui.result.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.norriren.framework.utils.UIUtils

/**
 * The search's empty state: a hint image above a hint text, centred in a column
 * ([mSearchResultEmptyView]). Subclasses drive what they show.
 */
open class CommonSearchEmptyView(context: Context) : RelativeLayout(context) {
    @JvmField
    protected val mSearchEmptyHintImage: ImageView = ImageView(context)

    @JvmField
    protected val mSearchEmptyHintText: TextView = TextView(context).apply { gravity = Gravity.CENTER }

    @JvmField
    protected val mSearchResultEmptyView: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = UIUtils.dp2px(context, 100f)
        addView(mSearchEmptyHintImage, LinearLayout.LayoutParams(size, size))
        addView(mSearchEmptyHintText, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    init {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.addRule(CENTER_HORIZONTAL)
        addView(mSearchResultEmptyView, params)
    }

    fun setHintImageVisibility(visibility: Int) {
        mSearchEmptyHintImage.visibility = visibility
    }

    fun setHintImageSize(width: Int, height: Int) {
        val params = mSearchEmptyHintImage.layoutParams
        params.width = width
        params.height = height
        mSearchEmptyHintImage.layoutParams = params
    }

    fun setEmptyText(text: String) {
        mSearchEmptyHintText.text = text
    }

    fun setEmptyImageResource(drawableId: Int) {
        mSearchEmptyHintImage.setImageResource(drawableId)
    }
}
