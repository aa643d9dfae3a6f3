/*
 * Shows an error message, optionally followed by a tappable action phrase, plus an illustration,
 * inside a layout the caller supplies. bindViews must run first because the views are lateinit.
 * showError then builds the text, turns the icon key into a drawable through getIconResId and
 * recenters the root. A tap on the action phrase is passed to the listener with the code from the
 * latest showError call.
 */
package search.ui.empty

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.report7.ModuleLogger
import com.bytedance.lark.pb.basic.v1.UDIcon
import com.ss.android.lark.log.Log
import com.ss.android.lark.search.ui.R
import com.ss.android.lark.utils.StringUtils2
import com.ss.android.lark.utils.UIHelper
import ui.util.ViewUtils2

/**
 * 错误卡片视图管理器
 * 管理错误信息的显示
 */
class ErrorInfoView(private val context: Context) {

    interface OnActionClickListener {
        fun onActionClick(actionCode: Int)
    }

    private lateinit var rootView: View
    private lateinit var descView: TextView
    private lateinit var iconView: ImageView

    private var listener: OnActionClickListener? = null
    /**
     * This is a field rather than a captured value, so the span always reports the code from the
     * most recent showError call; it is -1 until the first call.
     */
    private var actionCode: Int = -1

    fun bindViews(root: View) {
        rootView = root
        descView = root.findViewById(R.id.search_error_desc)
        iconView = root.findViewById(R.id.search_error_iv)
    }

    fun setListener(l: OnActionClickListener) {
        listener = l
    }

    fun showError(desc: String, actionName: String, actioncode: Int, icon: UDIcon?) {
        actionCode = actioncode
        // Example: desc "Search failed. " and actionName "Retry" give the range 15 to 20, which is
        // both colored and made clickable; an empty actionName leaves plain text with no span.
        if (actionName.isNotEmpty()) {
            val fullText = desc + actionName
            val highlightStart = desc.length
            val highlightEnd = highlightStart + actionName.length
            val formated = StringUtils2.highlight(fullText, highlightStart, highlightEnd, actionName, UIHelper.getColor(R.color.lkui_B500))
            val spannable = SpannableStringBuilder(formated)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onActionClick(actionCode)
                }

                // The empty body overrides ClickableSpan's default link color and underline, so
                // the color applied by the highlight call stays.
                override fun updateDrawState(ds: TextPaint) {

                }
            }, highlightStart, highlightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            descView.movementMethod = LinkMovementMethod.getInstance()
            descView.text = spannable
        } else {
            descView.text = desc
        }

        // Icon resolution
        val iconResId = getIconResId(icon?.key)
        if (iconResId != 0) {
            iconView.setBackgroundResource(iconResId)
        }

        ViewUtils2.centerViewOnPreDraw(rootView)
    }

    private fun getIconResId(iconKey: String?): Int {
        val message = "icon key is $iconKey"
        ModuleLogger.trace("modules/biz/search/search-ui/", "ErrorInfoManager", "72")
        Log.i("ErrorInfoManager", message)

        // A null, empty or unknown key, or any exception during lookup, falls back to the generic
        // search-failed illustration.
        if (iconKey.isNullOrEmpty()) {
            return R.drawable.illustration_placeholder_common_search_failed
        }

        return try {
            // getIdentifier looks the key up by name among this package's drawables and returns 0
            // when there is no match.
            val resId = context.resources.getIdentifier(iconKey, "drawable", context.packageName)
            if (resId != 0) resId
            else R.drawable.illustration_placeholder_common_search_failed
        } catch (e: Exception) {
            ModuleLogger.trace("modules/biz/search/search-ui/", "ErrorInfoManager", "83")
            Log.e("ErrorInfoManager", "parse ud icon fail")
            R.drawable.illustration_placeholder_common_search_failed
        }
    }
}
