/*
 * Watches a TextView's selection and passes the selected text to the config callback. setEnabled
 * first makes the text spannable, then either turns selection on with a custom action-mode
 * callback or turns it off. Each menu prepare reschedules a delayed check on a main-thread
 * handler. That check reads the current selection and reports it, unless it repeats the last
 * report within one second.
 */
package text.selection

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.obralix.lark.emm.impl.SCClipboardProvider
import kotlin.math.max
import kotlin.math.min
import view.ApiProxy

class TextSelectionHelper(
    private val textView: TextView,
    private val config: TextSelectionConfig
) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Same text is dropped within 1000 ms of the last report, e.g. repeated after 400 ms it is
     * skipped, after 1200 ms it is reported again.
     */
    private val selectionChecker = Runnable {
        val text = readSelectedText()
        if (text.isNotEmpty() &&
            (text != lastText || System.currentTimeMillis() - lastTime > 1000)
        ) {
            lastText = text
            lastTime = System.currentTimeMillis()
            config.onTextSelected?.invoke(text)
        }
    }
    private fun hideSelection() {
        ApiProxy.apiSetTextSelectable(textView, false)
        textView.customSelectionActionModeCallback = null
        handler.removeCallbacks(selectionChecker)
    }

    private fun showSelection() {
        // A failure here is swallowed, so the highlight and action-mode callback are still
        // installed.
        try {
            ApiProxy.apiSetTextSelectable(textView, true)
        } catch (e: Exception) {
        }
        config.highlightColor?.let { textView.highlightColor = it }
        
        textView.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Removing before posting debounces the check, so rapid prepares while a handle
                // moves leave one check 500 ms after the last one.
                handler.removeCallbacks(selectionChecker)
                handler.postDelayed(selectionChecker, 500)
                SCClipboardProvider.clipboardManager.prepareMenu(menu)
                return true
            }
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            // Ending the action mode cancels any pending check.
            override fun onDestroyActionMode(mode: ActionMode) { handler.removeCallbacks(selectionChecker) }
        }
    }
    private fun ensureSpannable() {
        // Replaces plain text with a spannable copy, and null with empty text.
        if (textView.text !is Spannable) textView.setText(SpannableString(textView.text ?: ""))
    }

    private fun readSelectedText(): String {
        val text = textView.text ?: return ""
        val len = text.length
        val start = textView.selectionStart
        val end = textView.selectionEnd

        if (start < 0 || end < 0) return ""

        // Orders the bounds because selection may run backwards, e.g. start 7 and end 3 read
        // characters 3 to 7.
        val s = max(0, min(start, end))
        val e = max(0, max(start, end))
        if (s == e) return ""

        // Bounds past the text length give an empty result instead of an exception.
        if (s < 0 || e < 0 || e > len) return ""
        return text.subSequence(s, e).toString()
    }

    /**
     * Last reported text and its time, read and written only by the checker.
     */
    private var lastText: String? = null
    private var lastTime: Long = 0L

    
    fun stop() {
        handler.removeCallbacks(selectionChecker)
        hideSelection()
    }
    
    fun setEnabled(enabled: Boolean) {
        ensureSpannable()
        // Selection turns on only when both the caller and the config allow it.
        if (enabled && config.enableSelection) {
            showSelection()
        } else {
            hideSelection()
        }
    }
}
