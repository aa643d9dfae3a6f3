/*
 * Wraps the collection list header so the adapter can change the header container's height when it
 * binds the row.
 */
package zalvevio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.vc.R

/**
 * The view holder for the collection list header.
 */
class CollectionHeaderViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private var headerContainer: View? = view.findViewById(R.id.collection_header_container)

    fun setHeaderHeight(height: Int) {
        (headerContainer?.layoutParams as RecyclerView.LayoutParams).apply {
            this.height = height
            headerContainer?.layoutParams = this
        }
    }
}
