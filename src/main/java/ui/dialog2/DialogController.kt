/*
 * Dialog content with a horizontal progress bar above a percent label. The value lives in
 * progress, so a setProgress call made before the content exists is kept and shown when
 * onCreateContent builds the views. After that, setProgress updates both views.
 */
package ui.dialog2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.norriren.component.universe_design.dialog.UDDialogController

/** The margin dialog's content: a progress bar with its percent, which [setProgress] moves. */
class DialogController(context: Context) : UDDialogController(context) {
    private var progress = 0
    private var bar: ProgressBar? = null
    private var percent: TextView? = null

    override fun onCreateContent(): View {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The horizontal style gives a determinate bar, and a max of 100 makes the stored percent
        // its position.
        bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            progress = this@DialogController.progress
        }
        percent = TextView(context).apply { text = "${this@DialogController.progress}%" }
        column.addView(bar)
        column.addView(percent)
        return column
    }

    /** Shows [value] percent done (kept within 0 to 100). */
    fun setProgress(value: Int) {
        // Values outside the range are clamped: 130 becomes 100 and -5 becomes 0, so the label
        // never leaves 0% to 100%.
        progress = value.coerceIn(0, 100)
        // The views are null before onCreateContent runs, so the value is only stored until then.
        bar?.progress = progress
        percent?.text = "$progress%"
    }

    fun getProgress(): Int = progress
}
