/*
 * Binds a search feedback row. It clears the content view's top and bottom padding and shows the
 * top and bottom views. When the item view is a FeedBackView, it gives that view the entrance
 * "below" and a SearchFeedbackArgs built from the info. The feedback dialog uses
 * SearchFeedbackArgs to get a smart-search request, made from the info's query, end, session and
 * imprId, and the info's results. Whether the row is shown follows info.show.
 */
package search.feedback.ui

import android.view.View
import com.bytedance.lark.pb.search.feedback.v1.SearchResult
import com.bytedance.lark.pb.search.v1.IntegrationSearchRequest
import com.bytedance.lark.pb.search.v1.Scene
import com.ss.android.lark.general.search.feedback.FeedBackView
import com.ss.android.lark.general.search.feedback.FeedbackViewHolder
import com.ss.android.lark.general.search.feedback.SearchFeedbackDialog
import com.ss.android.lark.search.dto.info.SearchFeedbackInfo

class FeedbackViewBinder {

    fun bindFeedback(
            position: Int,
            info: SearchFeedbackInfo,
            holder: FeedbackViewHolder
    ) {
        holder.contentView.setPadding(
            holder.contentView.paddingLeft,
            0,
            holder.contentView.paddingRight,
            0
        )
        holder.topView.visibility = View.VISIBLE
        holder.bottomView.visibility = View.VISIBLE
        val itemView = holder.itemView
        if (itemView is FeedBackView) {
            itemView.setEntrance("below")
            itemView.setFeedbackArgs(SearchFeedbackArgs(info))
        }
        // A hidden row is set to GONE rather than INVISIBLE, so it takes no layout space.
        if (info.show)
            holder.itemView.visibility = View.VISIBLE
        else holder.itemView.visibility = View.GONE
    }

    class SearchFeedbackArgs(
            private val info: SearchFeedbackInfo
    ) : SearchFeedbackDialog.Provider {

        override fun buildRequest(): IntegrationSearchRequest {
            return IntegrationSearchRequest.Builder().query(info.query).end(info.end)
                    .scene(Scene.Type.SMART_SEARCH).session(info.session).imprId(info.imprId)
                    .build()
        }

        override fun getResults(): List<SearchResult> {
            return info.results
        }
    }

}
