/*
 * A Dialog whose content is a vertical column of title, message and button TextViews built in
 * code. The title and button start hidden and appear only through setTitle and setSingleButton.
 * The message is always shown, even when it is empty.
 */
package com.ss.android.lark.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The common alert dialog: a title, a message and one button.
 */
open class CommonDialog(context: Context) : Dialog(context) {

    val titleView: TextView = TextView(context).apply {
        // Here typeface is the TextView's own, so bold is applied over its current family.
        setTypeface(typeface, Typeface.BOLD)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    val messageView: TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER
    }

    val buttonView: TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    init {
        // This is 20 dp in pixels: at density 2 that is 40 px, with half of it (20 px) below the
        // button.
        val padding = (context.resources.displayMetrics.density * 20).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            addView(titleView)
            addView(messageView)
            addView(buttonView)
        })
    }

    /** An empty title hides the title line. */
    override fun setTitle(title: CharSequence?) {
        // Replaces Dialog.setTitle without calling it, so the window's own title is never set.
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
    }

    fun setMessageTypeface(style: Int) {
        messageView.setTypeface(messageView.typeface, style)
    }

    /**
     * Takes whole sp only; 15 becomes 15f sp.
     */
    fun setMessageTextSize(sizeSp: Int) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    }

    fun setMessageTextColor(color: Int) {
        messageView.setTextColor(color)
    }

    /** The one button: told of each click, after which the dialog closes when [dismissOnClick]. */
    fun setSingleButton(text: CharSequence?, listener: View.OnClickListener?, dismissOnClick: Boolean) {
        buttonView.text = text
        buttonView.visibility = View.VISIBLE
        // Each call replaces the previous handler. The listener runs before the dialog closes, and
        // a null listener still closes the dialog when dismissOnClick is set.
        buttonView.setOnClickListener {
            listener?.onClick(it)
            if (dismissOnClick) dismiss()
        }
    }
}
