/*
 * Adds dp padding to a linear piece; setPadding must run before the group is created, because the
 * padding is applied only then.
 */
package app.chatsetting

import android.content.Context
import android.view.ViewGroup
import piece.layout.LinearPiece

/** A line of pieces with padding around it, given in dp. */
class PaddingPiece(orientation: Int) : LinearPiece(orientation) {
    private var padding = IntArray(4)
    private var density = 1f

    fun setPadding(context: Context, left: Int, top: Int, right: Int, bottom: Int): PaddingPiece {
        density = context.resources.displayMetrics.density
        padding = intArrayOf(left, top, right, bottom)
        return this
    }

    override fun onCreateGroup(context: Context): ViewGroup = super.onCreateGroup(context).apply {
        // Truncates dp times density: 10dp at density 2.75 gives 27px.
        val px = padding.map { (it * density).toInt() }
        setPadding(px[0], px[1], px[2], px[3])
    }
}
