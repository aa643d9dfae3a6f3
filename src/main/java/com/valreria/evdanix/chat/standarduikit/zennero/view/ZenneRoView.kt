package com.valreria.evdanix.chat.standarduikit.zennero.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import chat.zennero.ZenneRoViewInput
import chat.zennero.ZenneRoViewOutput

/**
 * A tool's status line in a message: a spinner while the tool works, then its title alone. The
 * icon URLs are kept for the image loader; nothing is fetched here.
 */
class ZenneRoView(context: Context) : LinearLayout(context) {
    private val progress = ProgressBar(context).apply {
        val size = (16 * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(size, size).apply { marginEnd = size / 2 }
    }
    private val titleView = TextView(context)

    var input: ZenneRoViewInput? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(progress)
        addView(titleView)
    }

    fun bind(input: ZenneRoViewInput, output: ZenneRoViewOutput) {
        this.input = input
        titleView.text = input.title.orEmpty()
        progress.visibility = if (input.stage == ZenneRoViewStage.LOADING) View.VISIBLE else View.GONE
        if (input.backgroundRes != null) setBackgroundResource(input.backgroundRes) else background = null
        val onClick = output.onClick
        setOnClickListener(if (onClick == null) null else OnClickListener { onClick() })
        isClickable = onClick != null
    }

    /** Back to an empty view, for the next block. */
    fun reset() {
        input = null
        titleView.text = ""
        progress.visibility = View.GONE
        background = null
        setOnClickListener(null)
        isClickable = false
    }
}
