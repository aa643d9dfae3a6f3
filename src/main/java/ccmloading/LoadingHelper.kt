/*
 * Shows and hides a single tagged spinner in an activity's content frame. Both calls return false
 * when the context is not an activity, and true otherwise, even when nothing changed.
 */
package ccmloading

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The loading indicator of a hosting page: a spinner over the page's content, shown and hidden
 * by the page's bridge calls. Only a page (an activity) can show one.
 */
object LoadingHelper {
    private const val TAG = "ccm_page_loading"

    fun showLoading(context: Context?): Boolean {
        val content = contentOf(context) ?: return false
        // The tag lookup keeps repeated shows from stacking spinners.
        if (content.findViewWithTag<ProgressBar>(TAG) == null) {
            val spinner = ProgressBar(content.context).apply { tag = TAG }
            // Added last, so it draws above the page's existing views.
            content.addView(spinner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return true
    }

    fun hideLoading(context: Context?): Boolean {
        val content = contentOf(context) ?: return false
        content.findViewWithTag<ProgressBar>(TAG)?.let { content.removeView(it) }
        return true
    }

    private fun contentOf(context: Context?): ViewGroup? =
        (context as? Activity)?.findViewById(android.R.id.content)
}
