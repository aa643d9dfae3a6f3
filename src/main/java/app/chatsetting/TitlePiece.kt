/*
 * Shows a section title as a padded TextView whose visibility follows shown, a value the piece
 * keeps even before its view exists.
 */
package app.chatsetting

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.lark.piece.core.Piece

/** The title over a section of settings rows; hidden while [shown] is false. */
class TitlePiece(val title: String?) : Piece<TitlePiece>() {
    private var view: View? = null

    var shown: Boolean = true
        set(value) {
            field = value
            view?.visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun onCreateView(context: Context): View = TextView(context).apply {
        text = title
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        setPadding(0, padding * 2, 0, padding)
    }

    override fun onViewCreated(view: View) {
        this.view = view
        // Reassigns the field to itself so the setter applies a value that was set before the view
        // existed.
        shown = shown
    }
}
