/*
 * Holds the title text and the more icon of one header row, looked up once when the holder is
 * created so each bind can reach them directly.
 */
package search.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

class HeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val moreView: ImageView = itemView.findViewById(R.id.more)

    fun getTitleView(): TextView = titleView
    fun getMoreView(): ImageView = moreView
}
