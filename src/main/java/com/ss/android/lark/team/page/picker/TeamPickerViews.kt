/*
 * Builds the pickers' views in code, new ones on each call. The list comes back empty and without
 * an adapter.
 */
package com.ss.android.lark.team.page.picker

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

/** The views the team pickers share: a title bar that closes its page, and a search box over a list. */
internal object TeamPickerViews {
    fun titleBar(context: Context, titleRes: Int): View {
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val close = TextView(context).apply {
            // Padding is given in pixels, not dp, so its size varies with screen density.
            setText(android.R.string.cancel)
            setPadding(32, 24, 32, 24)
            // Closes the page only when the context is an Activity; with any other context the tap
            // does nothing.
            setOnClickListener { (context as? Activity)?.finish() }
        }
        val title = TextView(context).apply {
            setText(titleRes)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            gravity = Gravity.CENTER
        }
        bar.addView(close)
        // Width 0 with weight 1 gives the title all the width that the close button leaves.
        bar.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return bar
    }

    fun searchList(context: Context, hintRes: Int): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(EditText(context).apply { setHint(hintRes) })
        // Height 0 with weight 1 gives the list all the height below the search box.
        addView(ListView(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }
}
