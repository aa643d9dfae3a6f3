package app.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row's holder: the item view and the cell that made and binds it (null once let go). */
open class CellViewHolder<S : CellState>(itemView: View, var cell: Cell<S>? = null) :
    RecyclerView.ViewHolder(itemView)
