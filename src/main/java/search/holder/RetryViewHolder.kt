/*
 * Holds the single retry text view of a search list row, looked up once so callers can configure
 * it.
 */
package search.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R

class RetryViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

  val retryText: AppCompatTextView = view.findViewById(R.id.tv_retry_search)
}
