/*
 * A GridLayout of fourteen keys is built once and moved into whatever container show is given,
 * replacing that container's children. dismiss takes it out and tells the dismiss listener. Every
 * key goes through press, which edits the current Editable.
 */
package app.keyboard4

import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView

/**
 * The number cells' keypad: digits, a point, a minus, delete and done, shown in a container in
 * place of the soft keyboard. Keys edit the [Editable] it was shown with; each digit key tells the
 * [ValueListener] its value; done dismisses it confirmed.
 */
class NumberEditPanel(private val context: Context) {
    interface DismissListener {
        fun onDismissed(confirm: Boolean)
    }

    interface ValueListener {
        fun onValueChanged(value: Int)
    }

    private var dismissListener: DismissListener? = null
    private var valueListener: ValueListener? = null
    private var editable: Editable? = null
    private var container: ViewGroup? = null

    val keypad: GridLayout = GridLayout(context).apply {
        // Four columns lay the keys out as: 1 2 3 delete / 4 5 6 - / 7 8 9 . / 0 OK.
        columnCount = 4
        KEYS.forEach { key ->
            addView(TextView(context).apply {
                text = key
                gravity = Gravity.CENTER
                textSize = 20f
                minHeight = (48 * resources.displayMetrics.density).toInt()
                minWidth = (72 * resources.displayMetrics.density).toInt()
                setOnClickListener { press(key) }
            })
        }
    }

    val isShowing: Boolean
        get() = container != null

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    fun setValueListener(listener: ValueListener?) {
        valueListener = listener
    }

    fun getEditable(): Editable? = editable

    fun setEditable(editable: Editable?) {
        this.editable = editable
    }

    /** Shows the keypad in [container], editing [editable]. */
    fun show(container: ViewGroup, editable: Editable?) {
        this.editable = editable
        (keypad.parent as? ViewGroup)?.removeView(keypad)
        container.removeAllViews()
        container.addView(keypad)
        this.container = container
    }

    /** Hides the keypad; [confirm] tells whether done closed it. */
    fun dismiss(confirm: Boolean) {
        // When the keypad isn't shown there is nothing to remove, and the listener is not told.
        val shownIn = container ?: return
        shownIn.removeView(keypad)
        container = null
        dismissListener?.onDismissed(confirm)
    }

    /** What a key does to the text: a digit, "." (once), "-" (only first), delete or done. */
    fun press(key: String) {
        val text = editable
        // Worked cases: "." on empty text gives "0.", and on "-" gives "-0.". "." is ignored once
        // the text has a point. "-" goes in only when the text is empty.
        when (key) {
            DONE -> dismiss(true)
            DELETE -> if (text != null && text.isNotEmpty()) text.delete(text.length - 1, text.length)
            "." -> if (text != null && !text.contains('.')) text.append(if (text.isEmpty() || text.toString() == "-") "0." else ".")
            "-" -> if (text != null && text.isEmpty()) text.append("-")
            else -> {
                text?.append(key)
                // toInt works because only digit keys reach this branch. The listener gets the
                // single digit, not the whole number, and gets it even with no Editable.
                valueListener?.onValueChanged(key.toInt())
            }
        }
    }

    companion object {
        const val DELETE = "⌫"
        const val DONE = "OK"
        private val KEYS = listOf("1", "2", "3", DELETE, "4", "5", "6", "-", "7", "8", "9", ".", "0", DONE)
    }
}
