/*
 * Builds the feedback row in code as a vertical stack of a divider, a tappable text and a second
 * divider. The entrance and the provider are set from outside before a tap. Each tap opens a new
 * SearchFeedbackDialog with them, and a tap before a provider is set does nothing.
 */
package com.ss.android.lark.general.search.feedback

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.lark.R

/**
 * The row under the search results that asks for feedback: a divider, the asking text and a divider.
 * Tapping the text opens the feedback dialog on the search and results it was given, telling the
 * dialog where it was opened from (the entrance).
 */
class FeedBackView(context: Context) : LinearLayout(context) {
    val topView: View = divider()
    val contentView: TextView = TextView(context).apply {
        setText(R.string.search_feedback_entry)
        gravity = Gravity.CENTER
        // 12 dp turned to pixels and truncated by toInt, e.g. 36 px on a screen of density 3.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    val bottomView: View = divider()

    var entrance: String = ""
        private set
    var feedbackArgs: SearchFeedbackDialog.Provider? = null
        private set

    init {
        orientation = VERTICAL
        addView(topView)
        addView(contentView)
        addView(bottomView)
        contentView.setOnClickListener {
            feedbackArgs?.let { SearchFeedbackDialog(context, entrance, it).show() }
        }
    }

    fun setEntrance(entrance: String) {
        this.entrance = entrance
    }

    fun setFeedbackArgs(args: SearchFeedbackDialog.Provider) {
        feedbackArgs = args
    }

    private fun divider() = View(context).apply {
        // Full width and 1 px tall, whatever the density.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        setBackgroundColor(0x1F000000)
    }
}
