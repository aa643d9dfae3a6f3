/*
 * A horizontal bar built in code: a back button, a title that takes the remaining width, and a
 * close button. All clicks go to the single listener from setTitleBarListener; clicks before a
 * listener is set are dropped. The back button starts hidden, and the caller shows or hides it.
 */
package com.bytedance.android.openplatform.popup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.openplatform.popup.R
import ui.popup2.AbsTitleBarClickListener

/**
 * A popup panel's title bar: a back button (shown while the panel is expanded), the title and a
 * close button. A tap on the bar or its back button is a title bar click; the close button is a
 * close click.
 */
class NormalTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val backButton = TextView(context).apply { setText(R.string.popup_title_bar_back) }
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val closeButton = TextView(context).apply { setText(R.string.popup_title_bar_close) }
    private var listener: AbsTitleBarClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 12dp to pixels with the screen density, so at density 3 each side gets 36px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Zero width with weight 1 lets the title fill whatever the two buttons leave.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        backButton.visibility = View.GONE
        // Both the bar itself and the back button report onTitleBarClick, passing the tapped view.
        setOnClickListener { listener?.onTitleBarClick(it) }
        backButton.setOnClickListener { listener?.onTitleBarClick(it) }
        closeButton.setOnClickListener { listener?.onTitleBarCloseClick(it) }
    }

    fun setTitleBarListener(listener: AbsTitleBarClickListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun showBackButton() {
        backButton.visibility = View.VISIBLE
    }

    fun hideBackButton() {
        backButton.visibility = View.GONE
    }
}
