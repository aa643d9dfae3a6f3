/*
 * Supplies the LinearLayout that holds a group piece's children, set up from the constructor's
 * orientation and from setSize.
 */
package piece.layout

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.lark.piece.core.GroupPiece

/** A group of pieces laid out in a line ([orientation]), at the size given ([setSize]). */
open class LinearPiece(val orientation: Int) : GroupPiece<LinearPiece>() {
    /**
     * Defaults: full parent width, height wrapping content.
     */
    private var width = ViewGroup.LayoutParams.MATCH_PARENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Returns this for chaining. Only groups created afterwards get the new size.
     */
    fun setSize(width: Int, height: Int): LinearPiece {
        this.width = width
        this.height = height
        return this
    }

    override fun onCreateGroup(context: Context): ViewGroup = LinearLayout(context).apply {
        orientation = this@LinearPiece.orientation
        layoutParams = ViewGroup.LayoutParams(this@LinearPiece.width, this@LinearPiece.height)
    }
}
