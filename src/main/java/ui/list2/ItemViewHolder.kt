package ui.list2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder<V : View>
/**
 * 传入itemView
 *
 * @param view 具体的item view
 */
    (private val view: V) : RecyclerView.ViewHolder(
    view
) {    //必须传入一个非空
    /**
     * Returns the view typed as V, so callers need no cast.
     */
    fun getView(): V {
        return view
    }

}
