/*
 * Reads launch extras from an activity's intent; a null activity or intent, or a missing extra,
 * gives "" for the origin and false for expanded.
 */
package browser.expand

import android.app.Activity

/**
 * The document browser's expanded pages: where the page was opened from, as its intent says.
 */
object ExpandMenuWrapper {
    const val EXTRA_FROM = "from"
    const val EXTRA_EXPAND = "is_expand"

    @JvmStatic
    fun getOpenFrom(activity: Activity?): String = activity?.intent?.getStringExtra(EXTRA_FROM) ?: ""

    @JvmStatic
    fun isExpandActivity(activity: Activity?): Boolean = activity?.intent?.getBooleanExtra(EXTRA_EXPAND, false) ?: false
}
