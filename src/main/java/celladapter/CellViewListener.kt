/*
 * Two callbacks that pass a cell's view and its holder, one when the view leaves the list and one
 * when it returns.
 */
package celladapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told by a card's cells when one takes its [view] out of the list to edit it over the page,
 * and when it puts it back.
 */
interface CellViewListener {
    fun onCellDetached(view: View, holder: RecyclerView.ViewHolder)

    fun onCellAttached(view: View, holder: RecyclerView.ViewHolder)
}
