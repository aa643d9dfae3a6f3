/*
 * Stacks a title bar, a frame for the page and a toolbar vertically. The frame gets all the height
 * the two bars leave, and hiding a bar with GONE gives its space to the frame.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.ee.bear.widgets.panel.CommonActionPanelLayout

/** A Lynx editor panel's content: the title bar, the page's frame and the toolbar below it. */
class LynxEditorContentView(context: Context) : LinearLayout(context) {
    val titleBar = CommonActionPanelLayout(context)
    val lynxContainer = FrameLayout(context)
    val toolbar = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Zero height with weight 1 makes the frame fill whatever the bars don't take.
        addView(lynxContainer, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitleBarVisible(visible: Boolean) {
        titleBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToolbarVisible(visible: Boolean) {
        toolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
