/*
 * Holds a first and a second history slot plus an empty area for a search Q&A history list.
 * bindHistory writes one SearchQAHistory's query and answer into the slot chosen by isSecond.
 */
package search.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.pb.ai_topic_stream_search.SearchQAHistory
import com.ss.android.lark.search.R

class HistoryViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val historyItem: View? = rootView.findViewById(R.id.history_item)
    private val historyTitle = rootView.findViewById<TextView>(R.id.history_title)
    private val historyDesc = rootView.findViewById<TextView>(R.id.history_desc)
    val secondHistoryItem: View? = rootView.findViewById(R.id.second_history_item)
    private val secondHistoryTitle = rootView.findViewById<TextView>(R.id.second_history_title)
    private val secondHistoryDesc = rootView.findViewById<TextView>(R.id.second_history_desc)
    val emptyArea: View? = rootView.findViewById(R.id.empty_area)

    /**
     * A null info returns early and leaves the chosen slot showing whatever text it held before.
     */
    fun bindHistory(info: SearchQAHistory?, isSecond: Boolean) {
        if (info == null) {
            return
        }
        val title: TextView
        val desc: TextView
        // isSecond = true fills the second slot's title and description; false fills the first
        // slot's.
        if (isSecond) {
            title = secondHistoryTitle
            desc = secondHistoryDesc
        } else {
            title = historyTitle
            desc = historyDesc
        }
        title.text = info.mquery
        desc.text = info.manswer
    }
}
