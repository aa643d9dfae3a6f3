/*
 * Adds a one-time hint TextView at the bottom of the root view, makes it visible when the page
 * shows results, and records a flag in private shared preferences once it has been shown. After
 * that, inflateTip and showTipAt both do nothing. inflateTip must run before showTipAt, because
 * showTipAt returns early while tipView is null. onPause only hides the view.
 */
package search.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.lark.general.search.R

/**
 * The one-time tip of the documents' search results that a result can be long-pressed. It is
 * laid over the page's root view once the search is dismissed ([inflateTip]), shows when the page
 * shows its results ([showTipAt]) and is hidden while the page is paused. Once shown, it is
 * remembered (per device) and never shown again.
 */
class DocLongPressTipManager(private val rootView: View) {
    private val prefs = rootView.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private var tipView: TextView? = null

    fun shouldShowTip(): Boolean = !prefs.getBoolean(KEY_SHOWN, false)

    fun inflateTip() {
        val parent = rootView as? ViewGroup ?: return
        // Repeated calls add no second view, and no view is built once the flag is set.
        if (tipView != null || !shouldShowTip()) return
        val tip = TextView(rootView.context)
        tip.setText(R.string.doc_long_press_tip)
        tip.setTextColor(0xFFFFFFFF.toInt())
        tip.setBackgroundColor(0xE61F2329.toInt())
        // Converts 12 dp to pixels; at a density of 3.0 the padding is 36 px on every side.
        val pad = Math.round(12 * rootView.resources.displayMetrics.density)
        tip.setPadding(pad, pad, pad, pad)
        // Starts hidden, because only showTipAt makes it visible. A tap hides it again but leaves
        // the flag as it is.
        tip.visibility = View.GONE
        tip.setOnClickListener { it.visibility = View.GONE }
        // Spans the parent's full width, is as tall as its text, and is pinned to the bottom.
        parent.addView(tip, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        tipView = tip
    }

    /** Shows the tip in the page's result mode (0 or more; a negative mode shows no results). */
    fun showTipAt(mode: Int) {
        // Returns without showing anything when inflateTip never added a view, for example because
        // the root is not a ViewGroup or the flag was already set.
        val tip = tipView ?: return
        if (mode < 0 || !shouldShowTip()) return
        tip.visibility = View.VISIBLE
        // The flag is written as soon as the tip becomes visible, whether or not the user reads or
        // taps it, so a later onPause hides it for good.
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
    }

    fun onPause() {
        tipView?.visibility = View.GONE
    }

    private companion object {
        const val PREFS = "search_doc_long_press_tip"
        const val KEY_SHOWN = "shown"
    }
}
