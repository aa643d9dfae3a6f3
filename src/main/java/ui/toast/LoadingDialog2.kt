/*
 * Builds its layout once in init; each show(text) call replaces the text and opens the dialog.
 */
package ui.toast

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A loading toast: a spinner over a line of text, shown as a dialog. */
class LoadingDialog2(context: Context, cancelable: Boolean) : Dialog(context) {
    private val textView = TextView(context)

    init {
        setCancelable(cancelable)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // 16 dp converted to pixels for the current density.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // The default ProgressBar style is an indeterminate spinner.
            addView(ProgressBar(context))
            addView(textView)
        })
    }

    fun show(text: CharSequence) {
        // The text is set before show, so the dialog appears with the new text.
        textView.text = text
        show()
    }
}
