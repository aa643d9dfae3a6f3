/*
 * Holds the SizeChangeRecyclerView with id card_view, looked up once when the holder is created.
 */
package search.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.result.binder.bind.SizeChangeRecyclerView

class CardViewHolder(private val root: View, private val position: Int) : RecyclerView.ViewHolder(root) {
    val cardView: SizeChangeRecyclerView = root.findViewById(com.ss.android.lark.search.R.id.card_view)
}
