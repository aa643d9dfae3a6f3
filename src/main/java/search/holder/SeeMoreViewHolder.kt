/*
 * Holds the single see-more text view of a search list row, looked up once when the holder is
 * built.
 */
package search.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

class SeeMoreViewHolder(private val view: View , private val position: Int) : RecyclerView.ViewHolder(view) {

  val seeMoreText: TextView = view.findViewById(R.id.tv_see_more)
}
