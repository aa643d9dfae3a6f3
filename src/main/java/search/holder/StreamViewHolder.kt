/*
 * Holds a knowledge stream view for a search list row, plus the KnowledgeInSearchInfo last passed
 * to setInfo, which getInfo returns. The stream view is nullable, so a layout without that id
 * gives null.
 */
package search.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R
import com.ss.android.lark.search.dto.info.KnowledgeInSearchInfo
import com.ss.android.lark.search.knowledgesdk.KnowledgeStreamView

class StreamViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    private var info: KnowledgeInSearchInfo? = null
    val streamView: KnowledgeStreamView? = rootView.findViewById(R.id.stream_view)

    fun getInfo(): KnowledgeInSearchInfo? {
        return info
    }

    fun setInfo(info: KnowledgeInSearchInfo?) {
        this.info = info
    }
}
